/*
 * Builds an 800-wide on-screen keyboard and manages its state. The constructor lays out a top row,
 * four rows of keys and a bottom row. It also builds the hidden key preview and chat bubble.
 * attach binds a field and resets to lower-case letters. setAction sets the action key's caption
 * and callback, optionally lifts an owner actor, and calls open. close slides the board away,
 * restores the owner and stops the delete repeat. act repeats deletion while the delete key is
 * held. reset forgets the field, action and owner. Listener classes call back into these methods.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.RowButton.KeyStyle;
import com.badlogic.gdx.f.a.TextField;
import com.cymetec.client.common.Assets;
import com.cymetec.client.common.Callback;
import com.lantafen.game.CardGame;

/**
 * The on-screen keyboard. A text field is bound to it (attach), its action key gets a caption and
 * a callback (setAction), and it slides up from the bottom of the screen (open). Letter keys type
 * into the bound field; the mode key switches to two pages of digits and signs; the action key
 * sends, moves to the next field or ends input; the hide key hides it, the close key also
 * cancels the input.
 */
public final class Keyboard extends Actor {

	/** Called when the close key dismisses the keyboard. */
	public interface DismissListener {
		void onDismiss();
	}

	/** A key: its background and its caption. */
	static final class Key extends Actor {
		final Image background;
		public final Label label;

		/**
		 * The background is added before the label, so the caption is drawn over it.
		 */
		Key(String text, KeyStyle style, float width, float height) {
			background = new Image(style.up);
			label = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
			label.setAlignment(1);
			label.au = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
			addActor(background);
			addActor(label);
			setSize(width, height);
		}

		@Override
		public void setSize(float width, float height) {
			// Children follow the key's size, so a later resize, such as the wide space bar, keeps
			// background and caption filling the key.
			super.setSize(width, height);
			background.setSize(width, height);
			label.setSize(width, height);
		}

		public void setText(String text) {
			label.setText(text);
		}
	}

	/** The key rows; refresh() shows the keys of the page in use, letters in the case in use. */
	final class KeyPanel extends Actor {
		/**
		 * Key i of a page sits at page * 26 + i, so the pages occupy 0–25, 26–51 and 52–77. Only
		 * keys of the page equal to mode are visible. The space bar at 78 is outside these loops
		 * and stays visible on every page. Only page-0 captions are re-cased.
		 */
		void refresh() {
			for (int page = 0; page < PAGES.length; page++)
				for (int i = 0; i < PAGE_KEYS; i++) {
					Key key = keys[page * PAGE_KEYS + i];
					key.visible = page == mode;
					if (page == 0)
						key.setText(upperCase ? captions[i].toUpperCase() : captions[i]);
				}
		}
	}

	/** Letters, digits and signs: three rows of ten, nine and seven keys each. */
	static final String[][] PAGES = { { "qwertyuiop", "asdfghjkl", "zxcvbnm" },
			{ "1234567890", "-/:;()$&@", ".,?!'\"_" }, { "[]{}#%^*+=", "\\|~<>€£¥•", ".,?!'\"`" } };
	/**
	 * Each page has 10 + 9 + 7 = 26 keys, so the three pages make 78 character keys, and the array
	 * needs one more slot for the space bar.
	 */
	static final int PAGE_KEYS = 26;
	static final int CHARACTER_KEYS = PAGES.length * PAGE_KEYS;
	static final float KEY_WIDTH = 76, KEY_HEIGHT = 46, GAP = 4;
	/** Seconds a held delete key waits before it repeats, and between repeats. */
	static final float REPEAT_DELAY = 0.4f, REPEAT_EVERY = 0.08f;

	final CardGame game;
	/** 0: letters, 1: digits, 2: signs. */
	public int mode;
	public boolean shifted;
	/** The delete key is held down. */
	public boolean holding;
	public boolean shown;
	/**
	 * The keyboard is up: until it has slid out, game buttons elsewhere ignore taps (SlideOutRunnable
	 * copies this flag to CardGame.keyboardClosed, which ButtonInputListener reads).
	 */
	public boolean closed;
	/** The field that the keys type into. */
	public TextField textField;
	/** The text typed so far, as the keyboard shows it (masked for a password). */
	public TextField statusPanel;
	/** The field's title, or a message, above the keys. */
	public Label panelLabel;
	/** The board with every key; it moves between hiddenY and shownY. */
	public Actor panel;
	public KeyPanel keyPanel;
	public float shownY;
	public float hiddenY;
	/** Each page's 26 keys type their caption; the last key is the space bar. */
	public Key[] keys = new Key[CHARACTER_KEYS + 1];
	/**
	 * Page-0 letters in lower case, kept so refresh can re-case them from the original each time.
	 */
	final String[] captions = new String[PAGE_KEYS];
	private boolean upperCase;
	/** Hides the keyboard, keeping what was typed. */
	Key hideKey;
	public Key shiftButton;
	public Key modeButton;
	/** The action key: "Send", "Next", "Done" or whatever the bound screen asks. */
	public Key input;
	public Label keyPreview;
	public ChatBubble bubble;
	public DismissListener dismissListener;

	/**
	 * Masks the status box in showInput.
	 */
	private boolean password;
	private Callback action;
	private Actor owner;
	/**
	 * The owner's position before it was lifted, restored by restoreOwner.
	 */
	private float ownerY;
	private boolean lifted;
	/**
	 * Seconds the delete key has been held; 0 means the first deletion has not happened yet.
	 */
	private float heldFor;

	public Keyboard(CardGame game) {
		this.game = game;
		Assets assets = Assets.getInstance();
		// By default, dismissing with the close key runs the same action as the action key.
		dismissListener = new DismissListener() {
			@Override
			public void onDismiss() {
				runAction();
			}
		};

		// Each row takes 46 + 4 = 50, so the board is 5 * 50 + 4 = 254 high: the top row, three
		// key rows and the bottom row, plus a final gap.
		float rowHeight = KEY_HEIGHT + GAP;
		panel = new Actor();
		panel.setSize(800, rowHeight * 5 + GAP);
		hiddenY = -panel.aA;
		shownY = 0;
		panel.setPosition(0, shownY);
		panel.addListener(new com.badlogic.gdx.f.a.InputListener() {
			@Override
			public boolean touchDown(com.badlogic.gdx.f.a.InputEvent event, float x, float y, int pointer, int button) {
				// Touches on the board stay on it and never reach what lies under the keyboard.
				return true;
			}
		});
		addActor(panel);
		setSize(800, panel.aA);

		statusPanel = new TextField("", assets.editBox);
		// 800 − 16 − 152 = 632 wide, so the box, the clear and hide keys (76 each) and four gaps
		// of 4 fill the row to exactly 800.
		statusPanel.setSize(800 - 4 * GAP - 2 * KEY_WIDTH, KEY_HEIGHT);
		statusPanel.setPosition(GAP, panel.aA - rowHeight);
		statusPanel.au = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
		panel.addActor(statusPanel);
		// An invisible actor laid over the status box takes its taps for ResetClickListener.
		Actor statusTouch = new Actor();
		statusTouch.setSize(statusPanel.az, statusPanel.aA);
		statusTouch.setPosition(statusPanel.ax, statusPanel.ay);
		statusTouch.addListener(new ResetClickListener(this));
		panel.addActor(statusTouch);
		Key clear = new Key("x", assets.specialKeyStyle, KEY_WIDTH, KEY_HEIGHT);
		clear.setPosition(statusPanel.ax + statusPanel.az + GAP, statusPanel.ay);
		clear.addListener(new ClearInputClickListener(this));
		panel.addActor(clear);
		hideKey = new Key("v", assets.specialKeyStyle, KEY_WIDTH, KEY_HEIGHT);
		hideKey.setPosition(clear.ax + KEY_WIDTH + GAP, statusPanel.ay);
		hideKey.addListener(new DialogCloseListener(this));
		panel.addActor(hideKey);

		panelLabel = new Label("", new Label.LabelStyle(assets.keyboardFont, com.badlogic.gdx.graphics.Color.WHITE));
		panelLabel.setSize(800, 30);
		panelLabel.setAlignment(1);
		panelLabel.au = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
		addActor(panelLabel);

		keyPanel = new KeyPanel();
		keyPanel.setSize(800, rowHeight * 4);
		panel.addActor(keyPanel);
		for (int page = 0; page < PAGES.length; page++) {
			int index = page * PAGE_KEYS;
			for (int row = 0; row < PAGES[page].length; row++) {
				String keysOfRow = PAGES[page][row];
				// Centres the row. For ten keys, (800 − 10 * 80 + 4) / 2 = 2; for nine, 42; for
				// seven, 122.
				float left = (800 - keysOfRow.length() * (KEY_WIDTH + GAP) + GAP) / 2;
				for (int i = 0; i < keysOfRow.length(); i++, index++) {
					String caption = keysOfRow.substring(i, i + 1);
					if (page == 0)
						captions[index] = caption;
					// Rows 0, 1 and 2 land at y 154, 104 and 54, above the bottom row at 4.
					addKey(index, caption, left + i * (KEY_WIDTH + GAP), rowHeight * (3 - row) + GAP, KEY_WIDTH);
				}
			}
		}

		// Bottom row: mode, shift, space, delete, close, action.
		float y = GAP;
		modeButton = new Key("123", assets.specialKeyStyle, KEY_WIDTH, KEY_HEIGHT);
		modeButton.setPosition(GAP, y);
		modeButton.addListener(new ModeSwitchListener(this));
		keyPanel.addActor(modeButton);
		shiftButton = new Key("Shift", assets.specialKeyStyle, KEY_WIDTH, KEY_HEIGHT);
		shiftButton.setPosition(modeButton.ax + KEY_WIDTH + GAP, y);
		shiftButton.addListener(new ToggleShiftListener(this));
		keyPanel.addActor(shiftButton);
		// The space bar is four keys wide: 4 * 76 + 3 * 4 = 316.
		addKey(CHARACTER_KEYS, " ", shiftButton.ax + KEY_WIDTH + GAP, y, 4 * KEY_WIDTH + 3 * GAP);
		Key delete = new Key("<-", assets.specialKeyStyle, KEY_WIDTH, KEY_HEIGHT);
		delete.setPosition(keys[CHARACTER_KEYS].ax + keys[CHARACTER_KEYS].az + GAP, y);
		delete.addListener(new HoldListener(this));
		keyPanel.addActor(delete);
		Key close = new Key("Ẩn", assets.specialKeyStyle, KEY_WIDTH, KEY_HEIGHT);
		close.setPosition(delete.ax + KEY_WIDTH + GAP, y);
		close.addListener(new ResetListener(this));
		keyPanel.addActor(close);
		// The action key's width is whatever is left of the 800 after the close key, less two
		// gaps.
		input = new Key("Done", assets.specialKeyStyle, 800 - close.ax - KEY_WIDTH - 2 * GAP, KEY_HEIGHT);
		input.setPosition(close.ax + KEY_WIDTH + GAP, y);
		input.addListener(new SubmitClickListener(this));
		keyPanel.addActor(input);

		keyPreview = new Label("", new Label.LabelStyle(assets.keyboardFont, com.badlogic.gdx.graphics.Color.BLACK));
		keyPreview.setSize(KEY_WIDTH + 10, KEY_HEIGHT + 20);
		keyPreview.setAlignment(1);
		keyPreview.au = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
		keyPreview.visible = false;
		keyPanel.addActor(keyPreview);
		bubble = new ChatBubble();
		bubble.visible = false;
		keyPanel.addActor(bubble);
		// The keyboard starts on page 0, in lower case, at shownY, but invisible until open is
		// called.
		keyPanel.refresh();
		moveKeyboard(panel, panelLabel, shownY, shownY);
		visible = false;
	}

	private void addKey(int index, String caption, float x, float y, float width) {
		keys[index] = new Key(caption, Assets.getInstance().keyboardKeyStyle, width, KEY_HEIGHT);
		keys[index].setPosition(x, y);
		keys[index].addListener(new KeyListener(this, index, x, y, caption));
		keyPanel.addActor(keys[index]);
	}

	/** Moves the board to y; the title stays on top of the board, and is shown only there. */
	static void moveKeyboard(Actor panel, Label panelLabel, float y, float shownY) {
		panel.setPosition(panel.ax, y);
		panelLabel.setPosition(panel.ax, y + panel.aA);
		panelLabel.visible = y >= shownY;
	}

	// ---- binding a field and an action ----

	/** Types into field from now on; password masks what the keyboard shows; hint is the title. */
	public void attach(TextField field, boolean password, String hint) {
		// Shift, page and case are reset only after the field is set, so every bind starts on
		// lower-case letters.
		focusField(field, password, hint);
		shifted = false;
		showLetters();
		setUpperCase(false);
	}

	public void bindField(TextField field, boolean password, String hint) {
		attach(field, password, hint);
	}

	public void bind(TextField field, boolean password, String hint) {
		attach(field, password, hint);
	}

	public void focusField(TextField field, boolean password, String hint) {
		textField = field;
		this.password = password;
		// The field keeps its settings, so that the action key can move back to it as the next one.
		field.keyboardType = password;
		field.keyboardMode = hint;
		panelLabel.setText(hint == null ? "" : hint);
		showInput();
	}

	/**
	 * Gives the action key its caption and the callback it ends input with, and opens the
	 * keyboard. With lift, owner moves up by the keyboard's height while the keyboard is open, so
	 * that the field above it stays in sight.
	 */
	public void setAction(String caption, boolean lift, Actor owner, Callback action) {
		input.setText(caption);
		this.action = action;
		// Any previously lifted owner goes back first. Calling this twice with lift on the same
		// owner reads its restored position again, so it is not lifted twice.
		restoreOwner();
		this.owner = owner;
		if (lift && owner != null) {
			ownerY = owner.ay;
			owner.setPosition(owner.ax, ownerY + panel.aA);
			lifted = true;
		}
		open();
	}

	public void showInput(String caption, boolean lift, Actor owner, Callback action) {
		setAction(caption, lift, owner, action);
	}

	public void showButton(String caption, boolean lift, Actor owner, Callback action) {
		setAction(caption, lift, owner, action);
	}

	public void setButton(String caption, boolean lift, Actor owner, Callback action) {
		setAction(caption, lift, owner, action);
	}

	public void show(String caption, boolean lift, Actor owner, Callback action) {
		setAction(caption, lift, owner, action);
	}

	public void openForScreen(String caption, boolean lift, Actor owner, Callback action) {
		setAction(caption, lift, owner, action);
	}

	public void openForPopup(String caption, boolean lift, Actor owner, Callback action) {
		setAction(caption, lift, owner, action);
	}

	/** Forgets the field, the action and the mode. */
	public void reset() {
		restoreOwner();
		textField = null;
		action = null;
		password = false;
		shifted = false;
		showLetters();
		setUpperCase(false);
		statusPanel.setText("");
		panelLabel.setText("");
	}

	@Override
	public void clear() {
		reset();
	}

	/** The field that the action key moves on to, or null. */
	public TextField nextInput() {
		// Returns the bound field's B, or null when no field is bound.
		return textField == null ? null : textField.B;
	}

	// ---- typing ----

	public void appendText(String text) {
		// Typing with no bound field does nothing.
		if (textField == null)
			return;
		textField.setText(textField.getText() + text);
		// Every change to the field is mirrored into the status box, masked when needed.
		showInput();
	}

	private void deleteLast() {
		if (textField == null || textField.getText().length() == 0)
			return;
		String text = textField.getText();
		textField.setText(text.substring(0, text.length() - 1));
		showInput();
	}

	/** Shows the bound field's text in the keyboard's own box. */
	void showInput() {
		String text = textField == null ? "" : textField.getText();
		if (password)
			text = "********************************".substring(0, Math.min(32, text.length()));
		statusPanel.setText(text);
	}

	public void showMessage(String message) {
		panelLabel.setText(message);
	}

	public void showLetters() {
		mode = 0;
		modeButton.setText("123");
		shiftButton.setText("Shift");
		keyPanel.refresh();
	}

	/** firstPage: the digits; otherwise the signs. */
	public void showNumbers(boolean firstPage) {
		mode = firstPage ? 1 : 2;
		// The mode key's caption is set only in showLetters; on the number pages the shift key
		// shows the other page's caption.
		shiftButton.setText(firstPage ? "#+=" : "123");
		keyPanel.refresh();
	}

	/** The letters' case; the shift key keeps its own flag, shifted. */
	public void setUpperCase(boolean upper) {
		upperCase = upper;
		keyPanel.refresh();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Releasing the key clears the timer, so the next press deletes at once again.
		if (!holding) {
			heldFor = 0;
			return;
		}
		if (heldFor == 0)
			deleteLast();
		float before = heldFor;
		heldFor += delta;
		// Deletes once each time a new whole 0.08 s step passes beyond 0.4 s. Going from 0.45 to
		// 0.49 crosses from step 0 to step 1, so one character is deleted; 0.38 to 0.42 deletes
		// nothing. At most one character is removed per frame.
		if (heldFor > REPEAT_DELAY && (int) ((heldFor - REPEAT_DELAY) / REPEAT_EVERY) > (int) (Math.max(0, before - REPEAT_DELAY) / REPEAT_EVERY))
			deleteLast();
	}

	// ---- showing and hiding ----

	/** Slides the keyboard up onto the overlay stage. */
	public void open() {
		// Adds itself to the screen's overlay stage only when it is not on a stage yet.
		if (getStage() == null && game != null && game.screen != null)
			game.screen.overlayStage.addActor(this);
		setZIndex(Integer.MAX_VALUE);
		// Stops any slide still running, so the slide-up below starts from a known position.
		clearActions();
		visible = true;
		shown = true;
		closed = true;
		// Both flags are set before the slide starts, so taps elsewhere are blocked from the first
		// frame.
		CardGame.keyboardClosed = true;
		moveKeyboard(panel, panelLabel, shownY, shownY);
		setPosition(0, -panel.aA);
		// Starts as far below as panel.aA and moves up to 0 in 0.1 s.
		addAction(Actions.moveTo(0, 0, 0.1f, null));
	}

	public void show() {
		open();
	}

	/** Slides the keyboard away; the owner moves back down. */
	public void close() {
		// A second close, or a close before any open, does nothing. So hide, dismiss and
		// resetInput can be called freely.
		if (!shown)
			return;
		shown = false;
		// Stops the delete repeat in act, which would otherwise keep deleting while hidden.
		holding = false;
		new SlideOutRunnable(this).run();
	}

	public void hide() {
		close();
	}

	public void dismiss() {
		close();
	}

	/** Ends input: the keyboard closes and the action runs. */
	public void resetInput() {
		// The keyboard closes before the callback runs. action is not cleared, so the same
		// callback can run again on a later dismiss.
		close();
		runAction();
	}

	void runAction() {
		Callback callback = action;
		if (callback != null)
			callback.execute();
	}

	/** Runs as the keyboard starts to slide out. */
	void onSlideOut() {
		closed = false;
		keyPreview.visible = false;
		bubble.visible = false;
		restoreOwner();
	}

	private void restoreOwner() {
		// Only a lifted owner is moved back; an owner bound without lift keeps its position. Both
		// fields are cleared either way.
		if (lifted && owner != null)
			owner.setPosition(owner.ax, ownerY);
		lifted = false;
		owner = null;
	}
}
