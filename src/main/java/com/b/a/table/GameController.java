/*
 * Declares the event callbacks a table controller must implement; nothing here holds state or
 * fixes a call order. Callbacks come in three shapes: no argument, values already pulled out as
 * strings, numbers or int arrays, or a whole Packet. With the last shape, all reading of the
 * packet is left to the implementation.
 */
package com.b.a.table;

import com.b.a.net.Packet;

public interface GameController {

	void onReconnect();

	void onChat(Packet p);

	/**
	 * The int len comes separately from the Packet; onPlayerSeatsRefresh takes the same pair.
	 */
	void onPlayerSeats(int len, Packet p);

	void onDisconnect();

	void onLogin(Packet p);

	/**
	 * Currency is an int code and amount a long, so amounts beyond Integer.MAX_VALUE (2147483647)
	 * still fit.
	 */
	void onBalanceValue(int currency, long amount);

	void onPlayerMessage(String name, String result);

	void onCommandPair(String id, String result);

	void onPlayerJoined(String name, String name2);

	void onCardInfo(String id);

	/**
	 * Seven decoded values arrive together; joined is a byte, while money and grab are long.
	 */
	void onPlayerInfo(String name, String id, String finance, int balance, byte joined, long money, long grab);

	/**
	 * Both forward callbacks keep the Packet beside their decoded longs and entry string.
	 */
	void onForwardDetail(long r, long i2, String entry, Packet packet);

	void onForwardNotice(long v, String entry, Packet packet);

	void onQuickInfo(String id, String isP, int pValue);

	void onPlayerPair(String name, String result, int card);

	void onPlayerByte(String name, byte data);

	void onPhoneRequest(String first, String second);

	void onHidePlayer(String user);

	void onErrorMessage(String msg);

	void onForceUpdate(String m);

	void onTopUpRequired(String msg);

	void onNotice(String p1);

	void onPlayerPoints(String name, int points);

	void onPlayerSeatsRefresh(int len, Packet p);

	void onPlayerPacket(String id, Packet p2);

	void onPlayerCount(Packet p);

	void onCardDetail(Packet p);

	void onPresence(Packet packet);

	void onConfigure(Packet packet);

	void onUserInfo(Packet packet);

	void onUserProfile(Packet packet);

	void onTableSeats(Packet p);

	void onBankList(Packet p);

	void onBalanceUpdate(Packet p);

	void onRecordList(Packet p);

	void onTableSortRooms(Packet p);

	void onPlayerSignal(Packet packet);

	void onTableAccountStatus(Packet p);

	void onMoneyAdded(Packet packet);

	void onMoneyDeducted(Packet packet);

	void onFreeMoneyReward(Packet packet);

	void onChipTransfer(Packet packet);

	void onPropThrow(Packet packet);

	void onItemList(Packet packet);

	void onGiftList(Packet p);

	void onTableInfo(Packet packet);

	void onCardDeal(Packet packet);

	void onSignatureUpdate(Packet packet);

	void onGameStart(Packet packet);

	void onRoomChat(Packet packet);

	void onTableCreated(Packet packet);

	void onChatRoomList(Packet packet);

	void onPlayerNames(Packet p);

	void onRoomData(Packet packet);

	void onCardHistory(Packet p);

	void onPlayerList(Packet p);

	void onTableBoard(Packet packet);

	void onTableStatus(Packet p);

	void onByteAction(Packet p);

	void onByteAction2(Packet p);

	void onByteArray(Packet p);

	void onByteUpdate(Packet p);

	void onCountdownTick(Packet p);

	void onTimedAction(Packet p);

	void onOtherInfo(Packet p);

	void onTableUpdate(Packet p);

	void onGameReset(Packet packet);

	void onLatestFriends(Packet packet);

	/**
	 * The no-argument callbacks carry no data, so an implementation has only its own state to act
	 * on.
	 */
	void onRegisterOk();

	void onCloseGame();

	void onWithdraw();

	void onLowBalance();

	void onKickedOut();

	void onPersonalInfoUpdated();

	void onPlayerLeft();

	void onRoundPrepare();

	void onCountDown();

	void onTableChanged();

	void onRoomConfig(Packet p);

	void onRoomStatus(Packet p);

	void onRoomMessage(Packet packet);

	void onEnterGame(Packet packet);

	void onPlayerSkip(Packet packet);

	void onPlayerState(Packet packet);

	void onShow(Packet packet);

	void onWin(Packet packet);

	void onFold(Packet packet);

	void onBet(Packet packet);

	/**
	 * The int-array callbacks receive arrays already built; onPlayerArrays takes two of them.
	 */
	void onPlayerInts(String id, int[] data);

	void onPlayerArray(String id, String result, int[] card);

	/**
	 * A single byte arrives, so the value runs from -128 to 127.
	 */
	void onByteSignal(byte b);

	void onPlayerArrays(String id, String result, int[] card1, int[] card2);

	void onDialogChoice(int value);

	void onMessageString(String msg);

	/**
	 * Each value keeps its own width: byte gameName, shorts inviteType and tableNumber, and three
	 * longs.
	 */
	void onInvitePlay(String to, String from, byte gameName, short inviteType, short tableNumber, long entry, long f5, long f6);

	void onTurn(Packet packet);

	void onWithdrawResult(Packet packet);

	void onRoomNotify(Packet packet);

	void onRoomSettings(Packet packet);

	void onSendData(Packet packet);

	void onRankings(Packet packet);

	void onPlayerStatus(Packet packet);

	void onRoomUsers(Packet packet);

	void onMessages(Packet p);

	void onCardHands(Packet p);

	void onPlayerRejoin(Packet p);

	void onServerConfig(Packet p);

	void onPasswordRecovery(Packet p);
}
