/*
 * Base for full-screen popups: each subclass supplies its content panel through createContent,
 * which the constructor calls and then centres over a tinted shade. Showing and closing are both
 * deferred with Gdx.app.postRunnable, so they take effect on the render thread, and a tap on the
 * shade closes the popup while closeOnTap is true.
 */
package com.lantafen.ui;

import com.badlogic.gdx.Gdx;
import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Dialog;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Skin;

/**
 * Base class for popup screens
 * 
 */
public abstract class BaseScreen extends Dialog {

    /** Root */
    protected CardGame game;

    /** A window */
    protected PopupBase content;

    public boolean busy = false;

    /** Whether tapping the shaded background closes the screen */
    protected boolean closeOnTap = true;

    public BaseScreen(Skin skin, CardGame g) {
        super("", skin);
        game = g;

        // ===== LANDSCAPE =====
        setSize(800, 480);

        closeOnTap = true;

        // The shade is sized 900 by 580 and placed around (400, 240), the middle of the 800 by 480
        // root, so it reaches past every edge; only its alpha changes, to 0.9.
        Image shade = new Image(Assets.getInstance().sodoAtlas.a("bkgwaiting"));
        shade.setSize(900, 580);
        shade.setColor(shade.aG.I, shade.aG.J, shade.aG.K, 0.9f);
        shade.setPosition(400 - shade.az / 2, 240 - shade.aA / 2);
        
        shade.addListener(new BackgroundCloseListener(this));

        Actor root = new Actor();
        root.setSize(800, 480);
        root.addActor(shade);
        addActor(root);

        // Called from the base constructor, so a subclass's own field initialisers have not run
        // yet; createContent must set content, or the next line throws a NullPointerException.
        createContent();

        content.setPosition(az / 2 - content.az / 2, aA / 2 - content.aA / 2);
        addActor(content);
        // Up only while shown: show puts it on a stage, the end of close takes it off.
        visible = false;
    }

    public void refresh() {
        Gdx.app.postRunnable(new ReturnToHomeTask(this));
    }

    public void close() {
        Gdx.app.postRunnable(new ShowAnimationTask(this));
    }

    public abstract void createContent();

    /** Shows the popup; each screen's refresh() fills it in and puts it up. */
    public void show() {
        refresh();
    }

    /** Hiding a popup is closing it. */
    @Override
    public void hide() {
        close();
    }

    /** Puts the popup in front on the given stage (the dialog's show(Stage)). */
    public void b(com.badlogic.gdx.f.a.Stage stage) {
        visible = true;
        stage.addActor(this);
    }

}
