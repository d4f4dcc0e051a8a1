/*
 * Gathers the client's sounds, image lookups, fonts, labels and widget styles into one shared
 * Assets object, filled by one call to loadAssets with the loader that holds them. loadAssets
 * hands every sound to the GameState singleton's fields and keeps everything else in its own
 * public fields, which the rest of the program reads directly. Its steps run in a set order: the
 * two atlases come before any image lookup, each font before the labels and styles built on it,
 * and loadNumberImages before the closing block that gives finished objects their extra names.
 * Until loadAssets has run, every field here is null except the fixed-size arrays, which hold only
 * null entries.
 */
package com.cymetec.client.common;

import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.Label.ColoredLabel;
import com.badlogic.gdx.f.a.RowButton.KeyStyle;
import com.badlogic.gdx.f.a.Slider.RatioStyle;
import com.badlogic.gdx.f.a.TextField.TextFieldStyle;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.u;

/**
 * Every field is public and mutable, so any caller can read or replace it. Callers share one
 * object by going through getInstance.
 */
public final class Assets {

    /**
     * Created on the first getInstance call and kept for the rest of the run.
     */
    private static Assets instance;

    public static Assets getInstance() {
        // Builds the object on the first call, and every later call returns that same object, so
        // all callers see one set of loaded assets.
        return instance == null ? instance = new Assets() : instance;
    }

    /**
     * Pulls each asset out of am by path with am.a and casts the result to the field's type. An
     * object of another type makes the cast throw ClassCastException, which stops the load partway
     * and leaves every later field unset. Each run reassigns every field, replacing objects that
     * other code may still hold.
     */
    public void loadAssets(f am) {
        // Sounds are stored on GameState's fields, not on this class, so code that plays them
        // reads them from GameState.
        GameState.getInstance().danhBaiSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/danhbai.mp3");
        // countdownSound and tickSound are cast to a_2 where most sounds are cast to c. Each cast
        // type has to be assignable to the matching GameState field's declared type.
        GameState.getInstance().countdownSound = (com.badlogic.gdx.b.a_2) am.a(
                "main/sounds/countdown.mp3");
        GameState.getInstance().betSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/bet.mp3");
        GameState.getInstance().tickSound = (com.badlogic.gdx.b.a_2) am.a(
                "main/sounds/timecount.mp3");
        // The turn clock's tick: the tables stop it (turnSound.b()) whenever the turn moves on.
        GameState.getInstance().turnSound = (com.badlogic.gdx.b.c) GameState.getInstance().tickSound;

        GameState.getInstance().toSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/to.mp3");
        GameState.getInstance().nhatSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/nhat.mp3");

        GameState.getInstance().keyStandardSound = (com.badlogic.gdx.b.c) am.a(
                "main/keyboard/fx_standard.wav");
        GameState.getInstance().keyDeleteSound = (com.badlogic.gdx.b.c) am.a(
                "main/keyboard/fx_delete.wav");
        GameState.getInstance().keySpacebarSound = (com.badlogic.gdx.b.c) am.a(
                "main/keyboard/fx_spacebar.wav");

        GameState.getInstance().addSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/add.mp3");
        GameState.getInstance().uSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/u.mp3");

        GameState.getInstance().anBaiRacSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/anbairac.mp3");
        GameState.getInstance().momSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/mom.mp3");
        GameState.getInstance().baSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/ba.mp3");
        // Uses the same path as nhatSound, main/music/nhat.mp3.
        GameState.getInstance().nhatPhomSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/nhat.mp3");
        GameState.getInstance().guiBaiSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/guibai.mp3");
        GameState.getInstance().haPhomSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/haphom.mp3");
        GameState.getInstance().knockSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/knock.mp3");
        GameState.getInstance().binhLungSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/binhlung.mp3");
        GameState.getInstance().finishedSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/finished.mp3");
        GameState.getInstance().soBaiSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/sobai.mp3");
        GameState.getInstance().mauBinhSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/maubinh.mp3");
        GameState.getInstance().haiNeSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/haine.mp3");
        GameState.getInstance().mayHaBuoiSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/mayhabuoi.mp3");
        GameState.getInstance().thuaDiCungSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/thuadicung.mp3");
        GameState.getInstance().doDiSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/dodi.mp3");
        GameState.getInstance().chetMayNeSound = (com.badlogic.gdx.b.c) am.a(
                "main/music/chetmayne.mp3");
        GameState.getInstance().xocDiaSound = (com.badlogic.gdx.b.c) am.a("main/sounds/xoc_dia.MP3");
        // The bowl's shake: Xóc đĩa plays it when the shake starts and stops it when it ends.
        GameState.getInstance().shakeSound = GameState.getInstance().xocDiaSound;
        GameState.getInstance().xengMoneySound = (com.badlogic.gdx.b.c) am.a("main/sounds/xeng_money.mp3");

        // Both atlases must be set before any lookup below, because every image call after this
        // point reads sodoAtlas or keyboardAtlas.
        sodoAtlas = (ac) am.a("main/sodo.atlas");
        keyboardAtlas = (ac) am.a("main/keyboard/image.atlas");
        // Every other region the code asks for is in sodo.atlas too, under these names.
        atlas = uiAtlas = gameAtlas = mainAtlas = H = sodoAtlas;

        // Each font is loaded and then has the same a().l.b(u.Linear, u.Linear) call applied to it
        // at once. A font added without that call would differ from all the others in that
        // setting.
        moneyDenFont = (e) am.a("font/moneyden.fnt");
        moneyDenFont.a().l.b(u.Linear, u.Linear);
        moneyGoldFont = (e) am.a("font/moneyvang.fnt");
        moneyGoldFont.a().l.b(u.Linear, u.Linear);
        tahoma12Font = (e) am.a("font/fonttahoma/tahoma12.fnt");
        tahoma12Font.a().l.b(u.Linear, u.Linear);
        tahoma14Font = (e) am.a("font/fonttahoma/tahoma14.fnt");
        tahoma14Font.a().l.b(u.Linear, u.Linear);
        tahoma16Font = (e) am.a("font/fonttahoma/tahoma16.fnt");
        tahoma16Font.a().l.b(u.Linear, u.Linear);
        tahoma18Font = (e) am.a("font/fonttahoma/tahoma18.fnt");
        tahoma18Font.a().l.b(u.Linear, u.Linear);
        tahoma20Font = (e) am.a("font/fonttahoma/tahoma20.fnt");
        tahoma20Font.a().l.b(u.Linear, u.Linear);
        tahoma22Font = (e) am.a("font/fonttahoma/tahoma22.fnt");
        tahoma22Font.a().l.b(u.Linear, u.Linear);
        tahoma24Font = (e) am.a("font/fonttahoma/tahoma24.fnt");
        tahoma24Font.a().l.b(u.Linear, u.Linear);

        tenGameFont = (e) am.a("font/fonttengame.fnt");
        tenGameFont.a().l.b(u.Linear, u.Linear);
        damBtFont = (e) am.a("font/fontgame/fontDamBt.fnt");
        damBtFont.a().l.b(u.Linear, u.Linear);
        dam2Font = (e) am.a("font/fontgame/fontdam2.fnt");
        dam2Font.a().l.b(u.Linear, u.Linear);
        fontVang = (e) am.a("font/fontgame/font_vang.fnt");
        fontVang.a().l.b(u.Linear, u.Linear);
        // Built straight after fontVang because the label takes that font object; like most labels
        // here, it gets b.c as its second argument.
        vangLabel = new ColoredLabel(fontVang, b.c);

        keyboardFont = (e) am.a("main/keyboard/keyboard.fnt");
        keyboardFont.a().l.b(u.Linear, u.Linear);
        congTienFont = (e) am.a("font/congtien.fnt");
        congTienFont.a().l.b(u.Linear, u.Linear);
        congTienLabel = new ColoredLabel(congTienFont, b.c);
        tahoma12Label = new ColoredLabel(tahoma12Font, b.c);

        // Thirty entries: entry i holds the name "a" + (i + 1), so digitImages[0] is a1 and
        // digitImages[29] is a30. Changing the array length changes how many names are looked up.
        digitImages = new aj[30];
        for (int i = 0; i < digitImages.length; i++) {
            digitImages[i] = sodoAtlas.a("a" + (i + 1));
        }

        // Cau hinh cac key o ban phim
        keyboardKeyStyle = new KeyStyle();
        // Normal keys use b.b for both fontColor and downFontColor, so the text keeps the same
        // value when pressed; only the up and down images differ.
        keyboardKeyStyle.fontColor = b.b;
        keyboardKeyStyle.font = keyboardFont;
        keyboardKeyStyle.downFontColor = b.b;
        keyboardKeyStyle.down = new h(keyboardAtlas.a("default_btn_keyboard_key_pressed"));
        keyboardKeyStyle.up = new h(keyboardAtlas.a("default_btn_keyboard_key_normal"));

        // Popup keys use the same region for up and down, so pressing one shows no change of
        // image.
        popupKeyStyle = new KeyStyle();
        popupKeyStyle.fontColor = b.c;
        popupKeyStyle.font = keyboardFont;
        popupKeyStyle.downFontColor = b.c;
        popupKeyStyle.down = new h(keyboardAtlas.a("default_btn_popup_key"));
        popupKeyStyle.up = new h(keyboardAtlas.a("default_btn_popup_key"));

        specialKeyStyle = new KeyStyle();
        specialKeyStyle.fontColor = b.b;
        specialKeyStyle.font = keyboardFont;
        specialKeyStyle.downFontColor = b.b;
        specialKeyStyle.down = new h(keyboardAtlas.a("default_btn_special_key_pressed"));
        specialKeyStyle.up = new h(keyboardAtlas.a("default_btn_special_key_normal"));

        arrangeImage = sodoAtlas.a("xepxong");
        chiImages = new aj[3];
        chiImages[0] = sodoAtlas.a("chi1");
        chiImages[1] = sodoAtlas.a("chi2");
        chiImages[2] = sodoAtlas.a("chi3");

        sapChiImage = sodoAtlas.a("sapchi");

        // The order sets the index callers use, so specialHandImages[3] is lucphebon and
        // specialHandImages[5] is bacaisanh.
        specialHandImages = new aj[6];
        specialHandImages[0] = sodoAtlas.a("rongcuon");
        specialHandImages[1] = sodoAtlas.a("sanhrong");
        specialHandImages[2] = sodoAtlas.a("5doi1sam");
        specialHandImages[3] = sodoAtlas.a("lucphebon");
        specialHandImages[4] = sodoAtlas.a("bacaithung");
        specialHandImages[5] = sodoAtlas.a("bacaisanh");

        // 53 slots: rows 0 to 3 of cardGrid fill blocks of 13, so cardGrid[r][i] lands at r * 13 +
        // i, and cardGrid[2][4] goes to 30. cardGrid must hold four rows of at least 13 entries
        // when this loop runs.
        cardImages = new aj[53];
        for (int i = 0; i < 13; i++) {
            cardImages[i] = cardGrid[0][i];
            cardImages[i + 13] = cardGrid[1][i];
            cardImages[i + 26] = cardGrid[2][i];
            cardImages[i + 39] = cardGrid[3][i];
        }

        // chipImages[i] is the region named "chip" + (i + 1), so the four entries are chip1 to
        // chip4.
        chipImages = new aj[4];
        for (int i = 0; i < chipImages.length; i++) {
            chipImages[i] = sodoAtlas.a("chip" + (i + 1));
        }
        // Fills the last card slot, which the loop above never writes because it stops at index
        // 51.
        cardImages[52] = sodoAtlas.a("baiup");

        // A 2 by 3 grid read as [row][column]: row 0 holds u, thang and thangtrang, and row 1
        // holds mom, cong and lung.
        chatEmotes = new aj[2][3];
        chatEmotes[0][0] = sodoAtlas.a("u");
        chatEmotes[0][1] = sodoAtlas.a("thang");
        chatEmotes[0][2] = sodoAtlas.a("thangtrang");
        chatEmotes[1][0] = sodoAtlas.a("mom");
        chatEmotes[1][1] = sodoAtlas.a("cong");
        chatEmotes[1][2] = sodoAtlas.a("lung");


        // A 3 by 3 grid read as [row][column]; for example, actionButtons[2][1] is the region
        // named to and actionButtons[0][2] is check.
        actionButtons = new aj[3][3];

        actionButtons[0][0] = sodoAtlas.a("xembai");
        actionButtons[0][1] = sodoAtlas.a("boluot");
        actionButtons[0][2] = sodoAtlas.a("check");
        actionButtons[1][0] = sodoAtlas.a("theo");
        actionButtons[1][1] = sodoAtlas.a("call");
        actionButtons[1][2] = sodoAtlas.a("upbo");
        actionButtons[2][0] = sodoAtlas.a("fold");
        actionButtons[2][1] = sodoAtlas.a("to");
        actionButtons[2][2] = sodoAtlas.a("raise");


        // Looks up the chip region three times and splits it with its own a method, passing its q
        // divided by 5 and its r; a q of 100 would pass 20. The two-dimensional result is kept in
        // chipSplit.
        chipSplit = sodoAtlas.a("chip").a(sodoAtlas.a("chip").q / 5,
                sodoAtlas.a("chip").r);

        // Must run after sodoAtlas is set and before the closing block that copies numberImages
        // into avatarRegions. Run after that block, it would leave avatarRegions on the previous
        // array, which is null on the first load.
        loadNumberImages();

        // These arrays come from field initializers with fixed lengths, so each index written here
        // must stay below that length or the store throws ArrayIndexOutOfBoundsException. Both
        // small entries of each set hold one region, and biaSet[0] repeats it too.
        biaSmall[0] = sodoAtlas.a("bia0");
        biaSmall[1] = sodoAtlas.a("bia0");
        biaSet[0] = sodoAtlas.a("bia0");
        biaSet[1] = sodoAtlas.a("bia1");
        biaSet[2] = sodoAtlas.a("bia2");
        biaSet[3] = sodoAtlas.a("bia3");
        cachuaSmall[0] = sodoAtlas.a("cachua1");
        cachuaSmall[1] = sodoAtlas.a("cachua1");
        // cachuaSet, deptongSet and hoahongSet are shifted by two: entry k holds the name numbered
        // k + 2, so hoahongSet[10] is hoahong12.
        cachuaSet[0] = sodoAtlas.a("cachua2");
        cachuaSet[1] = sodoAtlas.a("cachua3");
        cachuaSet[2] = sodoAtlas.a("cachua4");
        deptongSmall[0] = sodoAtlas.a("deptong1");
        deptongSmall[1] = sodoAtlas.a("deptong1");
        deptongSet[0] = sodoAtlas.a("deptong2");
        deptongSet[1] = sodoAtlas.a("deptong3");
        hoahongSmall[0] = sodoAtlas.a("hoahong1");
        hoahongSmall[1] = sodoAtlas.a("hoahong1");
        hoahongSet[0] = sodoAtlas.a("hoahong2");
        hoahongSet[1] = sodoAtlas.a("hoahong3");
        hoahongSet[2] = sodoAtlas.a("hoahong4");
        hoahongSet[3] = sodoAtlas.a("hoahong5");
        hoahongSet[4] = sodoAtlas.a("hoahong6");
        hoahongSet[5] = sodoAtlas.a("hoahong7");
        hoahongSet[6] = sodoAtlas.a("hoahong8");
        hoahongSet[7] = sodoAtlas.a("hoahong9");
        hoahongSet[8] = sodoAtlas.a("hoahong10");
        hoahongSet[9] = sodoAtlas.a("hoahong11");
        hoahongSet[10] = sodoAtlas.a("hoahong12");
        bomSmall[0] = sodoAtlas.a("bom0");
        bomSmall[1] = sodoAtlas.a("bom0");
        // bomSet and trungSet are shifted by one: entry k holds the name numbered k + 1, so
        // bomSet[16] is bom17 and trungSet[5] is trung6.
        bomSet[0] = sodoAtlas.a("bom1");
        bomSet[1] = sodoAtlas.a("bom2");
        bomSet[2] = sodoAtlas.a("bom3");
        bomSet[3] = sodoAtlas.a("bom4");
        bomSet[4] = sodoAtlas.a("bom5");
        bomSet[5] = sodoAtlas.a("bom6");
        bomSet[6] = sodoAtlas.a("bom7");
        bomSet[7] = sodoAtlas.a("bom8");
        bomSet[8] = sodoAtlas.a("bom9");
        bomSet[9] = sodoAtlas.a("bom10");
        bomSet[10] = sodoAtlas.a("bom11");
        bomSet[11] = sodoAtlas.a("bom12");
        bomSet[12] = sodoAtlas.a("bom13");
        bomSet[13] = sodoAtlas.a("bom14");
        bomSet[14] = sodoAtlas.a("bom15");
        bomSet[15] = sodoAtlas.a("bom16");
        bomSet[16] = sodoAtlas.a("bom17");
        trungSmall[0] = sodoAtlas.a("trung0");
        trungSmall[1] = sodoAtlas.a("trung0");
        trungSet[0] = sodoAtlas.a("trung1");
        trungSet[1] = sodoAtlas.a("trung2");
        trungSet[2] = sodoAtlas.a("trung3");
        trungSet[3] = sodoAtlas.a("trung4");
        trungSet[4] = sodoAtlas.a("trung5");
        trungSet[5] = sodoAtlas.a("trung6");

        // Uses the two-argument lookup with a name and a number. shitSet takes numbers 1 to 7 and
        // shitSet2 goes on with 8 to 16, so together they cover 1 to 16 with no gap.
        shitSet[0] = sodoAtlas.a("shit", 1);
        shitSet[1] = sodoAtlas.a("shit", 2);
        shitSet[2] = sodoAtlas.a("shit", 3);
        shitSet[3] = sodoAtlas.a("shit", 4);
        shitSet[4] = sodoAtlas.a("shit", 5);
        shitSet[5] = sodoAtlas.a("shit", 6);
        shitSet[6] = sodoAtlas.a("shit", 7);
        shitSet2[0] = sodoAtlas.a("shit", 8);
        shitSet2[1] = sodoAtlas.a("shit", 9);
        shitSet2[2] = sodoAtlas.a("shit", 10);
        shitSet2[3] = sodoAtlas.a("shit", 11);
        shitSet2[4] = sodoAtlas.a("shit", 12);
        shitSet2[5] = sodoAtlas.a("shit", 13);
        shitSet2[6] = sodoAtlas.a("shit", 14);
        shitSet2[7] = sodoAtlas.a("shit", 15);
        shitSet2[8] = sodoAtlas.a("shit", 16);

        // Numbers 1 to 4 under shit_hot fill all four slots of shitHotSet.
        shitHotSet[0] = sodoAtlas.a("shit_hot", 1);
        shitHotSet[1] = sodoAtlas.a("shit_hot", 2);
        shitHotSet[2] = sodoAtlas.a("shit_hot", 3);
        shitHotSet[3] = sodoAtlas.a("shit_hot", 4);

        // These two labels get b.a of a string as their second argument where the tahoma labels
        // get b.c. The last three labels below get null instead.
        moneyDenLabel = new ColoredLabel(moneyDenFont, b.a("CC3333"));
        moneyGoldLabel = new ColoredLabel(moneyGoldFont, b.a("FFFF99"));
        tahoma14Label = new ColoredLabel(tahoma14Font, b.c);
        tahoma16Label = new ColoredLabel(tahoma16Font, b.c);
        tahoma18Label = new ColoredLabel(tahoma18Font, b.c);
        tahoma20Label = new ColoredLabel(tahoma20Font, b.c);
        tahoma22Label = new ColoredLabel(tahoma22Font, b.c);
        tahoma24Label = new ColoredLabel(tahoma24Font, b.c);
        tenGameLabel = new ColoredLabel(tenGameFont, null);
        damBtLabel = new ColoredLabel(damBtFont, null);
        dam2Label = new ColoredLabel(dam2Font, null);

        // Loads the same path as congTienFont and gets the same a().l.b call, but no label is
        // built on it.
        congTienFont2 = (e) am.a("font/congtien.fnt");

        congTienFont2.a().l.b(u.Linear, u.Linear);

        // Cau hinh cho o nhap tai khoan
        chatBox = new TextFieldStyle(tahoma20Font, b.c, new h(sodoAtlas.a("chiadoc")), new h(sodoAtlas.a("txtlogin")),
                new h(sodoAtlas.a("txtlogin")));
        focusBox = new TextFieldStyle(tahoma20Font, b.c, new h(sodoAtlas.a("focus")), new h(sodoAtlas.a("txtchung")),
                new h(sodoAtlas.a("txtchung")));
        editBox = new TextFieldStyle(tahoma18Font, b.b, null, new h(keyboardAtlas.a("edit_text")),
                new h(keyboardAtlas.a("edit_text")));

        // Each style's background is adjusted only after its style is built, so these calls must
        // follow the constructors. chatBox gets 20 for both calls, and focusBox and editBox get
        // 10.
        chatBox.background.a(20.0F);
        chatBox.background.b(20.0F);
        focusBox.background.a(10.0F);
        focusBox.background.b(10.0F);
        focusBox.background.f();


        editBox.background.a(10.0F);
        editBox.background.d();
        editBox.background.b(10.0F);

        // Cau hinh cho khung chat
        chatLeftBg = sodoAtlas.c("bkg_chat_left");
        chatRightBg = sodoAtlas.c("bkg_chat_right");
        dialogBg = sodoAtlas.c("bkgdialog");
        eventBg = sodoAtlas.c("bgsukien");

        // Load anh bieu hien cay bai
        handRankImages = new aj[9][2];

        // Nine ranks by row index, from 0 for mauthau to 8 for thungphasanh. Column 1 repeats
        // column 0 name for name, so either column gives the same image for a rank.
        handRankImages[0][0] = sodoAtlas.a("mauthau");
        handRankImages[1][0] = sodoAtlas.a("doi");
        handRankImages[2][0] = sodoAtlas.a("thu");
        handRankImages[3][0] = sodoAtlas.a("samco");
        handRankImages[4][0] = sodoAtlas.a("sanh");
        handRankImages[5][0] = sodoAtlas.a("thung");
        handRankImages[6][0] = sodoAtlas.a("culu");
        handRankImages[7][0] = sodoAtlas.a("tuquy");
        handRankImages[8][0] = sodoAtlas.a("thungphasanh");

        handRankImages[0][1] = sodoAtlas.a("mauthau");
        handRankImages[1][1] = sodoAtlas.a("doi");
        handRankImages[2][1] = sodoAtlas.a("thu");
        handRankImages[3][1] = sodoAtlas.a("samco");
        handRankImages[4][1] = sodoAtlas.a("sanh");
        handRankImages[5][1] = sodoAtlas.a("thung");
        handRankImages[6][1] = sodoAtlas.a("culu");
        handRankImages[7][1] = sodoAtlas.a("tuquy");
        handRankImages[8][1] = sodoAtlas.a("thungphasanh");

        // Uses the same nine names in the same order, each wrapped in a new h, so index k here
        // matches handRankImages[k].
        handRankDrawables[0] = new h(sodoAtlas.a("mauthau")); // Mau thau
        handRankDrawables[1] = new h(sodoAtlas.a("doi")); // Doi
        handRankDrawables[2] = new h(sodoAtlas.a("thu")); // Thu
        handRankDrawables[3] = new h(sodoAtlas.a("samco")); // Sam co
        handRankDrawables[4] = new h(sodoAtlas.a("sanh")); // Sanh
        handRankDrawables[5] = new h(sodoAtlas.a("thung")); // Thung
        handRankDrawables[6] = new h(sodoAtlas.a("culu")); // Cu lu
        handRankDrawables[7] = new h(sodoAtlas.a("tuquy")); // Tu quy
        handRankDrawables[8] = new h(sodoAtlas.a("thungphasanh")); // Thung pha sanh
        doImage = sodoAtlas.a("do");
        trangImage = sodoAtlas.a("trang");

        // Both slider styles share the Ratio knob image and differ only in their background and
        // fill.
        ratioGrey = new RatioStyle();
        ratioGrey.background = new h(sodoAtlas.a("Ratio_xam"));
        ratioGrey.knob = new h(sodoAtlas.a("Ratio"));
        ratioGrey.fill = new h(sodoAtlas.a("Ratio_xanh"));

        ratioMoney = new RatioStyle();
        ratioMoney.background = new h(sodoAtlas.a("Ratio_Dat_tien_Shadow"));
        ratioMoney.knob = new h(sodoAtlas.a("Ratio"));
        ratioMoney.fill = new h(sodoAtlas.a("Ratio_Dat_tien"));

        // The other names the code reads: each is one of the fonts, styles or images above.
        buttonFont = tahoma18Font;
        // Every name here points at an existing object, not a copy. Changing a property through
        // titleStyle changes tahoma24Label and every other name on this line, but later
        // reassigning tahoma24Label leaves these names on the old object.
        titleStyle = titleLabel = headerLabel = tahoma24Label;
        infoStyle = dialogStyle = bodyLabel = textStyle = messageStyle = tahoma20Label;
        infoFont = chatTextStyle = tahoma18Label;
        nameFont = tahoma20Label;
        smallFont = tahoma14Label;
        chipFont = damBtLabel;
        valueLabelStyle = moneyGoldLabel;
        textFieldStyle = focusBox;
        // tableImage is read here, so backgroundImage and boardRegion take whatever it holds at
        // this moment.
        backgroundImage = boardRegion = tableImage;
        popupBackground = dialogBackground = dialogBg;
        panelFrame = eventBg;
        // Seat result images (u, thang, mom ...), seat action marks, avatars, hand-rank rewards
        // and the chips (chip1..chip4) a moving Xóc đĩa bet shows.
        flashRegions = chatEmotes;
        markRegions = actionButtons;
        // avatarRegions becomes the very array that loadNumberImages built, not a copy of it.
        avatarRegions = numberImages;
        rewards = handRankImages;
        moverFrames = chipImages;
    }

    /**
     * Sixty entries named by their own index, so numberImages[n] is the region named n, for n from
     * 0 to 59. It reads sodoAtlas, so it needs loadAssets to have set that field first.
     */
    private void loadNumberImages() {
        numberImages = new aj[60];
        for (int i = 0; i < numberImages.length; i++) {
            numberImages[i] = sodoAtlas.a(String.valueOf(i));
        }
    }

    // Atlas
    public ac sodoAtlas;
    public ac keyboardAtlas;
    // Fonts
    public e keyboardFont;
    public e moneyGoldFont;
    public e moneyDenFont;
    public e fontVang;
    public ColoredLabel vangLabel;
    public e tahoma12Font;
    public e tahoma14Font;
    public e tahoma16Font;
    public e tahoma18Font;
    public e tahoma20Font;
    public e tahoma22Font;
    public e tahoma24Font;
    public e tenGameFont;
    public ColoredLabel tenGameLabel;
    public e damBtFont;
    public ColoredLabel damBtLabel;
    public e dam2Font;
    public ColoredLabel dam2Label;
    public e congTienFont;
    public ColoredLabel congTienLabel;
    public e congTienFont2;
    public ColoredLabel moneyDenLabel;
    public ColoredLabel moneyGoldLabel;
    public ColoredLabel tahoma12Label;
    public ColoredLabel tahoma14Label;
    public ColoredLabel tahoma16Label;
    public ColoredLabel tahoma18Label;
    public ColoredLabel tahoma20Label;
    public ColoredLabel tahoma22Label;
    public ColoredLabel tahoma24Label;
    // Editbox
    public TextFieldStyle editBox;
    public TextFieldStyle focusBox;
    public TextFieldStyle chatBox;
    // Keyboard
    public KeyStyle keyboardKeyStyle;
    public KeyStyle popupKeyStyle;
    public KeyStyle specialKeyStyle;
    // Card Items
    public aj[] numberImages;
    public aj[] digitImages;
    public aj[] cardImages;
    /**
     * loadAssets reads this as four rows of at least 13 entries when it fills cardImages.
     */
    public aj[][] cardGrid;
    public aj[] chipImages;
    public aj arrangeImage;
    public aj[] chiImages;
    public aj sapChiImage;
    public aj[] specialHandImages;
    public aj tableImage;
    public aj doImage;
    public aj trangImage;
    // RatioComponent
    public RatioStyle ratioGrey;
    public RatioStyle ratioMoney;
    // Chat Items
    public k chatLeftBg;
    public k chatRightBg;
    public k dialogBg;
    public k eventBg;
    public aj[][] chatEmotes;
    public aj[][] actionButtons;
    public aj[][] chipSplit;

    public aj[] biaSmall = new aj[2];
    public aj[] biaSet = new aj[4];
    public aj[] cachuaSmall = new aj[2];
    public aj[] cachuaSet = new aj[3];
    public aj[] deptongSmall = new aj[2];
    public aj[] deptongSet = new aj[2];
    public aj[] hoahongSmall = new aj[2];
    public aj[] hoahongSet = new aj[11];
    public aj[] bomSmall = new aj[2];
    public aj[] bomSet = new aj[17];
    public aj[] trungSmall = new aj[2];
    public aj[] trungSet = new aj[6];
    public aj[] shitSet = new aj[7];
    public aj[] shitSet2 = new aj[9];
    public aj[] shitHotSet = new aj[4];

    public aj[][] handRankImages;
    /**
     * Sized for the nine hand ranks that loadAssets fills, indexes 0 to 8.
     */
    public h[] handRankDrawables = new h[9];

    // Other names for the atlas, fonts, styles and images above; loadAssets assigns them.
    public ac atlas, uiAtlas, gameAtlas, mainAtlas, H;
    public e buttonFont;
    public ColoredLabel titleStyle, titleLabel, headerLabel, infoStyle, dialogStyle, bodyLabel, textStyle,
            messageStyle, infoFont, chatTextStyle, nameFont, smallFont, chipFont, valueLabelStyle;
    public TextFieldStyle textFieldStyle;
    public aj backgroundImage, boardRegion;
    public k popupBackground, dialogBackground, panelFrame;
    /**
     * Each aliases a grid built in loadAssets: flashRegions is chatEmotes, markRegions is
     * actionButtons and rewards is handRankImages.
     */
    public aj[][] flashRegions, markRegions, rewards;
    public aj[] avatarRegions, moverFrames;
}
