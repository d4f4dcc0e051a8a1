/*
 * Card recharge form: three card-type selectors, code and serial text fields that each open the
 * shared keyboard popup, a clear button, a submit button, and a grid inside a scroll pane. The
 * selector listeners mark just the clicked selector and write 0, 1 or 2 into selectedType.
 * SubmitCardButton later reads selectedType and both fields to build its request. Most children
 * are placed using values read off children set up earlier, so the order of the constructor's
 * steps matters.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;
import com.badlogic.gdx.f.a.TextField;
import com.b.a.ui.GameButton;

public final class CardRechargeDialog extends Actor {

	/**
	 * Card type from the selector listeners; -1 means none clicked yet, which SubmitCardButton
	 * rejects.
	 */
	public int selectedType = -1;
	CardTypeSelector viettelOption;
	CardTypeSelector mobiOption;
	CardTypeSelector vinaOption;
	TextField cardCodeField;
	TextField serialField;
	private GameButton rechargeButton;
	private GameButton cancelButton;
	ItemGrid keypad;
	final TopUpScreen context;

	public CardRechargeDialog(TopUpScreen context) {
		this.context = context;
		a(650F, 260F);
		// The number passed picks the image, and each selector's listener stores that same number,
		// e.g. the selector built with 2 gets a listener that sets selectedType to 2.
		viettelOption = new CardTypeSelector(context, 2);
		mobiOption = new CardTypeSelector(context, 0);
		vinaOption = new CardTypeSelector(context, 1);
		viettelOption.a(new SelectViettelListener(this, context));
		mobiOption.a(new SelectMobiListener(this, context));
		vinaOption.a(new SelectVinaListener(this, context));
		b(viettelOption);
		b(mobiOption);
		b(vinaOption);
		viettelOption.b(5F, (aA - viettelOption.aA) - 5F);
		// Reads values off the first selector, so that one is placed first; the third selector
		// chains off the second in the same way.
		mobiOption.b(viettelOption.i(16) + 22F, viettelOption.ay);
		vinaOption.b(mobiOption.i(16) + 22F, mobiOption.ay);
		Label cardCodeLabel = new Label("Mã thẻ",
				Assets.getInstance().damBtLabel);
		cardCodeLabel.b(5F, 185F);
		b(cardCodeLabel);
		Label serialLabel = new Label("Số Seri",
				Assets.getInstance().damBtLabel);
		serialLabel.b(5F, 110F);
		b(serialLabel);
		serialField = new TextField("", Assets.getInstance().focusBox);
		cardCodeField = new TextField("", Assets.getInstance().focusBox);
		serialField.B = cardCodeField;
		serialField.a(250F, 40F);
		serialField.a(new SerialKeyboardListener(this, context));
		b(serialField);
		// Copies serialField's values after its own a(250F, 40F) call, so both fields get the same
		// ones.
		cardCodeField.a(serialField.az, serialField.aA);
		cardCodeField.a(new CodeKeyboardListener(this, context));
		b(cardCodeField);
		// serialField is placed from cardCodeLabel's ay and cardCodeField from serialLabel's ay,
		// so both labels must be placed above.
		serialField.b(5F, cardCodeLabel.ay - serialField.aA);
		cardCodeField.b(serialField.ax, serialLabel.ay - cardCodeField.aA);
		rechargeButton = new SubmitCardButton(this,
				"Nạp thẻ",
				Assets.getInstance().sodoAtlas.a("btngame2"),
				Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c, context);
		// The Hủy button is a ClearInputButton: it empties both fields instead of closing the
		// form.
		cancelButton = new ClearInputButton(this, "Hủy",
				Assets.getInstance().sodoAtlas.a("btngame1"),
				Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c, context);
		b(cancelButton);
		b(rechargeButton);
		rechargeButton.a(rechargeButton.az - 20F,
				rechargeButton.aA - 10F);
		// Takes the recharge button's values after they are set; cancel is placed before recharge
		// because recharge's position is read from cancel.
		cancelButton.a(rechargeButton.az, rechargeButton.aA);
		cancelButton.b(5F, 0.0F);
		rechargeButton.b(cancelButton.i(16) + 5F,
				cancelButton.ay);
		Label denominationLabel = new Label("Mệnh giá thẻ cào",
				Assets.getInstance().damBtLabel);
		b(denominationLabel);
		denominationLabel
				.b(az / 2.0F + 80F, aA - 30F);
		keypad = new ItemGrid();
		keypad.r = 10;
		ScrollPane keypadPane = new ScrollPane(keypad);
		keypadPane.a(az / 2.0F - 40F, aA - 50F);
		keypadPane.a(true, false);
		keypadPane.b(az - keypadPane.az - 5F, 0.0F);
		b(keypadPane);
	}
}
