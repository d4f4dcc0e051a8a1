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

        Image shade = new Image(Assets.getInstance().sodoAtlas.a("bkgwaiting"));
        shade.setSize(900, 580);
        shade.setColor(shade.color.r, shade.color.g, shade.color.b, 0.9f);
        shade.setPosition(400 - shade.width / 2, 240 - shade.height / 2);
        
        shade.addListener(new BackgroundCloseListener(this));

        Actor root = new Actor();
        root.setSize(800, 480);
        root.addActor(shade);
        setRoot(root);

        createContent();

        content.setPosition(width / 2 - content.width / 2, height / 2 - content.height / 2);
        addActor(content);
    }

    public void refresh() {
        Gdx.app.postRunnable(new ReturnToHomeTask(this));
    }

    public void close() {
        Gdx.app.postRunnable(new ShowAnimationTask(this));
    }

    public abstract void createContent();

}
