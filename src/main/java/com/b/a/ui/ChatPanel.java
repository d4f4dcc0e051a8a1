/*
 * Builds the chat panel: a text field with a send button, two tab buttons that switch between a
 * grid of 40 emoticon buttons and a list of 18 fixed quick-chat phrases, and a translucent overlay
 * along the panel's top that closes it when tapped. Every sending control passes its text to
 * PacketSender.sendTextRequest and then calls hideChat, which slides the panel down. showEmoticons
 * keeps exactly one of the two lists visible. The static emoticons array and emoticonCodes map
 * pair each emoticon text with an image id from a1 to a40, in the same order.
 */
package com.b.a.ui;

import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.ScrollPane;
import com.badlogic.gdx.f.a.TextField;

import java.util.HashMap;

public final class ChatPanel
  extends Actor
{
  /**
   * Order matters: EmoticonButton sends emoticons[index], and the grid draws the image
   * quickChatIds[index], so entry i here must match entry i of quickChatIds.
   */
  public static String[] emoticons = { ":(", ";)", ":D", ";;)", ">:D<", ":-/", ":x", ":-O", "X(", ":>", ":-S", "#:-S", ">:)", ":(|", ":))", ":|", "/:)", "=;", "8-|", ":-&", ":-$", "[-(", "(:|", "=P~", ":-?", "=D>", "@-)", ":-<", ":-<=", ":-<==", ":-<=1", ":-<=2", ":-<=3", ":-<=4", ":-<=5", ":-<=6", ":-<=7", ":-<=8", ":-<=9", ":-<=10" };
  /**
   * Filled once in the static block, mapping emoticons[i] to "a" followed by i+1. For example,
   * ":D" at index 2 maps to "a3".
   */
  public static final HashMap<String, String> emoticonCodes = new HashMap<String, String>();
  /**
   * OverlayClickListener closes the panel only while this is true.
   */
  protected boolean canSend = true;
  /**
   * Used as the atlas region names for the emoticon grid buttons, one per emoticon, so both arrays
   * need the same length, 40.
   */
  private String[] quickChatIds = { "a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "a10", "a11", "a12", "a13", "a14", "a15", "a16", "a17", "a18", "a19", "a20", "a21", "a22", "a23", "a24", "a25", "a26", "a27", "a28", "a29", "a30", "a31", "a32", "a33", "a34", "a35", "a36", "a37", "a38", "a39", "a40" };
  /**
   * hideChat resets this to false as soon as it is called, not when the slide ends.
   */
  public boolean emoticonsOpen = false;
  public CardGame game;
  private Image background;
  private GameButton sendButton;
  private GameButton emoticonTab;
  private GameButton quickChatTab;
  /**
   * Package-private because SendButton, SendClickListener and InputFocusListener read and clear it
   * directly.
   */
  TextField inputField;
  private ScrollPane emoticonPanel;
  private ScrollPane quickChatPanel;
  
  public ChatPanel(CardGame game)
  {
    this.game = game;
    background = new Image(Assets.getInstance().dialogBg);
    background.setSize(800.0F, 351.0F);
    addActor(background);
    setSize(background.az, background.aA);
    background.setPosition(0.0F, 0.0F);
    sendButton = new SendButton(this, "GỬI", Assets.getInstance().sodoAtlas.a("btngame1"), Assets.getInstance().damBtFont, Color.valueOf("ef9100"));
    sendButton.setSize(sendButton.az - 30.0F, sendButton.aA);
    sendButton.setPosition(this.az - sendButton.az - 15.0F, this.aA - sendButton.aA - 7.0F);
    addActor(sendButton);
    emoticonTab = new EmoticonTabButton(this, Assets.getInstance().sodoAtlas.a("Button_Emition"));
    emoticonTab.setPosition(15.0F, this.aA - emoticonTab.aA - 7.0F);
    addActor(emoticonTab);
    quickChatTab = new QuickChatTabButton(this, Assets.getInstance().sodoAtlas.a("Button_icon_chat_nhanh"));
    // getX(16) takes the emoticon tab's right edge, so the quick-chat tab sits 20 units to its
    // right.
    quickChatTab.setPosition(emoticonTab.getX(16) + 20.0F, this.aA - quickChatTab.aA - 12.0F);
    addActor(quickChatTab);
    inputField = new TextField("", Assets.getInstance().focusBox);
    inputField.setSize(470.0F, 45.0F);
    inputField.setPosition(170.0F, this.aA - inputField.aA - 14.0F);
    inputField.k = "  Nội dung chat";
    inputField.addListener(new InputFocusListener(this));
    addActor(inputField);
    canSend = true;
    // translucent layer above the panel; tapping it closes the chat
    Image overlay = new Image(Assets.getInstance().sodoAtlas.a("btn_trongsuot"));
    // The overlay is built here but added last in the constructor, so it is drawn above every
    // other child and is hit first where it lies.
    overlay.setSize(800.0F, 480.0F - background.aA + 50.0F);
    // Only the alpha changes, to 0.9. The region's existing colour channels are kept.
    overlay.setColor(overlay.aG.I, overlay.aG.J, overlay.aG.K, 0.9F);
    // getY(2) is the background's top edge, so the overlay starts where the panel ends.
    overlay.setPosition(0.0F, background.getY(2));
    overlay.addListener(new OverlayClickListener(this));
    ItemGrid emoticonGrid = new ItemGrid();
    emoticonGrid.cellPadding = 10;
    // A new row starts at indices 0, 10, 20 and 30, which gives four rows of ten for the 40
    // emoticons.
    for (int index = 0; index < emoticons.length; index++)
    {
      Actor cell = new Actor();
      if ((index % 10 == 0)) {
        emoticonGrid.row();
      }
      Actor button = new EmoticonButton(this, Assets.getInstance().sodoAtlas.a(quickChatIds[index]), index);
      cell.addActor(button);
      cell.setSize(button.az + 20.0F, button.aA + 10.0F);
      emoticonGrid.add(cell);
    }
    emoticonPanel = new ScrollPane(emoticonGrid);
    emoticonPanel.setSize(730.0F, this.aA - 85.0F);
    emoticonPanel.setPosition(this.az / 2.0F - emoticonPanel.az / 2.0F, 7.0F);
    // Horizontal scrolling is off and vertical scrolling is on, so extra rows scroll up and down.
    emoticonPanel.setScrollingDisabled(true, false);
    emoticonPanel.visible = false;
    addActor(emoticonPanel);
    String[] quickChatTexts = { "Bạn ơi, đánh nhanh lên được không",
             "Bắt đầu đi",
             "Sẵn sàng đi",
             "Cho tớ chơi với, tớ hứa sẽ chơi ngoan",
             "Thấy tớ đánh siêu chưa?",
             " Các cậu sợ tớ chưa? Heehe",
             "Tăng tiền cược lên bạn nhé?",
             "Thắng ván này tớ mời cậu đi XXX luôn",
             "Cậu khóa bàn lại để chiến tay bo đi",
             "Chết mày nè!",
             "Ảo vl",
             "Huhu, sao đen đủi vậy...:(",
             "Chơi nhỏ chán quá!",
             "Mày hả bưởi...:D",
             "Tất tay đi nào!",
             "Đánh hay ghê!",
             "Mạng lag quá, bạn thông cảm nhé",
             "Cho đánh với nào!"
    };
    ItemGrid quickChatGrid = new ItemGrid();
    quickChatGrid.cellPadding = 10;
    // The bound 18 equals the length of quickChatTexts. Adding a phrase needs this bound raised
    // too, or the phrase is never shown. Two buttons per row gives nine rows.
    for (int index = 0; index < 18; index++)
    {
      if (index % 2 == 0) {
        quickChatGrid.row();
      }
      Actor cell = new Actor();
      String text = quickChatTexts[index];
      // The same string is both the button label and the text sent.
      Actor button = new QuickChatButton(this, text, Assets.getInstance().sodoAtlas.a("khung_chat_nhanh"), Assets.getInstance().tahoma16Font, com.badlogic.gdx.graphics.b.c, text);
      cell.addActor(button);
      cell.setSize(button.az + 60.0F, button.aA + 10.0F);
      quickChatGrid.add(cell);
    }
    quickChatPanel = new ScrollPane(quickChatGrid);
    // Only the quick-chat list is passed to game.registerScrollPane. The emoticon list is not.
    game.registerScrollPane(quickChatPanel);
    quickChatPanel.setSize(750.0F, this.aA - 85.0F);
    quickChatPanel.setPosition(this.az / 2.0F - quickChatPanel.az / 2.0F, 7.0F);
    quickChatPanel.setScrollingDisabled(true, false);
    addActor(quickChatPanel);
    quickChatPanel.visible = false;
    // The panel opens on the quick-chat list.
    showEmoticons(false);
    addActor(overlay);
  }
  
  // shows either the emoticon list or the quick chat list
  void showEmoticons(boolean show)
  {
    if (show)
    {
      emoticonPanel.visible = true;
      quickChatPanel.visible = false;
    }
    else
    {
      quickChatPanel.visible = true;
      emoticonPanel.visible = false;
    }
  }
  
  public final void hideChat()
  {
    // Moves to y -400 over 0.2 seconds, keeping the current ax, then runs HideFlagAction once the
    // move ends.
    addAction(Actions.sequence(new Action[] { Actions.moveTo(this.ax, -400.0F, 0.2F, null), new HideFlagAction(this) }));
    emoticonsOpen = false;
  }
  
  @Override
  public final void act(float delta)
  {
    super.act(delta);
  }
  
  @Override
  public final void draw(com.badlogic.gdx.graphics.g2d.d batch, float delta)
  {
    super.draw(batch, delta);
  }
  
  static {
    // Entries follow the order of the emoticons array, so emoticons[i] maps to "a"+(i+1).
    emoticonCodes.put(":(", "a1");
    emoticonCodes.put(";)", "a2");
    emoticonCodes.put(":D", "a3");
    emoticonCodes.put(";;)", "a4");
    emoticonCodes.put(">:D<", "a5");
    emoticonCodes.put(":-/", "a6");
    emoticonCodes.put(":x", "a7");
    emoticonCodes.put(":-O", "a8");
    emoticonCodes.put("X(", "a9");
    emoticonCodes.put(":>", "a10");
    emoticonCodes.put(":-S", "a11");
    emoticonCodes.put("#:-S", "a12");
    emoticonCodes.put(">:)", "a13");
    emoticonCodes.put(":(|", "a14");
    emoticonCodes.put(":))", "a15");
    emoticonCodes.put(":|", "a16");
    emoticonCodes.put("/:)", "a17");
    emoticonCodes.put("=;", "a18");
    emoticonCodes.put("8-|", "a19");
    emoticonCodes.put(":-&", "a20");
    emoticonCodes.put(":-$", "a21");
    emoticonCodes.put("[-(", "a22");
    emoticonCodes.put("(:|", "a23");
    emoticonCodes.put("=P~", "a24");
    emoticonCodes.put(":-?", "a25");
    emoticonCodes.put("=D>", "a26");
    emoticonCodes.put("@-)", "a27");
    emoticonCodes.put(":-<", "a28");
    emoticonCodes.put(":-<=", "a29");
    emoticonCodes.put(":-<==", "a30");
    emoticonCodes.put(":-<=1", "a31");
    emoticonCodes.put(":-<=2", "a32");
    emoticonCodes.put(":-<=3", "a33");
    emoticonCodes.put(":-<=4", "a34");
    emoticonCodes.put(":-<=5", "a35");
    emoticonCodes.put(":-<=6", "a36");
    emoticonCodes.put(":-<=7", "a37");
    emoticonCodes.put(":-<=8", "a38");
    emoticonCodes.put(":-<=9", "a39");
    emoticonCodes.put(":-<=10", "a40");
  }
}
