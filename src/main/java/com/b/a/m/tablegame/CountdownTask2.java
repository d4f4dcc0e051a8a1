/*
 * Writes the remaining-seconds value posted by ArrangeScreen.render into the timer label.
 */
package com.b.a.m.tablegame;

final class CountdownTask2 implements Runnable {

  final ArrangeScreen owner;
  final long displayMoney;

  CountdownTask2(ArrangeScreen screen, long money) {
    owner = screen;
    displayMoney = money;
  }

  @Override
  public void run() {
    owner.timerText.setText("" + displayMoney);
  }
}
