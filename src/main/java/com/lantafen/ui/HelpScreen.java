/*
 * Builds a help popup for a set of card games and fills it with fixed Vietnamese text. build
 * creates every widget: a background and panel image, a scroll pane of ten labelled tab buttons
 * held in an ItemGrid, a title, a close button and a scroll pane wrapping one text Label. It then
 * stores one text per game, plus a terms-of-use text, in the pages array. showPage swaps the
 * Label's text for one entry of that array. build must run before showPage, since it is the only
 * place that creates the Label and the array.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.b.a.ui.GameButton;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;

/**
 * Popup that owns every tab button and the shared text Label. All help content shows through that
 * single Label; switching pages replaces its text rather than swapping widgets.
 */
public final class HelpScreen extends PopupBase {
    private GameButton closeButton;
    private Image panel;
    /**
     * Package-private, as are the tab button fields below, so classes in this package can reach
     * the pane and the buttons directly.
     */
    ScrollPane buttonPane;
    /**
     * Each tab button is constructed with a reference to this popup, so button classes in the same
     * package can call back into it.
     */
    GameButton liengButton;
    GameButton pokerButton;
    /**
     * Ten texts indexed 0 to 9: 0 Tiến Lên, 1 Phỏm, 2 Poker, 3 Xì Tố, 4 Liêng, 5 Ba Cây, 6 Mậu
     * Binh, 7 Sâm, 8 terms of use, 9 Xóc đĩa. It stays null until build runs.
     */
    private String[] pages;
    GameButton phomButton;
    GameButton termsButton;
    GameButton tienLenButton;
    GameButton mauBinhButton;
    GameButton xocDiaButton;
    GameButton baCayButton;
    GameButton samButton;
    GameButton xiToButton;
    /**
     * Wraps textLabel; textLabel's width is derived from this pane's az, so the pane must be sized
     * first.
     */
    private ScrollPane textPane;
    private Label titleLabel;
    /**
     * The one Label every page is written into; it starts with an empty string.
     */
    private Label textLabel;

    /**
     * Only hands the game and parent screen to PopupBase; no widget exists until build is called.
     */
    public HelpScreen(CardGame game, BaseScreen parentScreen) {
        super(game, parentScreen);
    }

    /**
     * Lays out all widgets, then stores the page texts and shows page 8. Later widgets take their
     * numbers from earlier ones, so the order of steps matters. The panel is scaled before
     * anything reads its az, aA, ax, ay or j(2). textPane is sized before textLabel.
     */
    @Override
    public final void build() {
        // Both images come from the shared Assets singleton, so they reuse its already loaded
        // regions.
        Image bg = new Image(Assets.getInstance().tableImage);
        b(bg);
        this.panel = new Image(Assets.getInstance().dialogBg);
        b(this.panel);
        // The panel's own az and aA are multiplied by 1.3 before the popup copies them on the next
        // line. For example, 400 and 300 become 520 and 390. Every later offset depends on these
        // scaled values.
        this.panel.a(this.panel.az * 1.3f, this.panel.aA * 1.3f);
        a(this.panel.az, this.panel.aA);
        d(az / 2.0f, aA / 2.0f);
        // Each argument is half of the popup's value minus half of the background's value. With a
        // popup az of 520 and a bg az of 800, the first argument is 260 - 400 = -140.
        bg.b((az / 2.0f) - (bg.az / 2.0f), (aA / 2.0f) - (bg.aA / 2.0f));
        // The grid holds the ten tab buttons and is wrapped by buttonPane. Its field r is set to
        // 10 before any button is added.
        ItemGrid gr = new ItemGrid();
        gr.r = 10;
        this.buttonPane = new ScrollPane(gr);
        // The first argument is 10 less than the panel's az, and the second is a fixed 55. With az
        // 520 that gives 510 and 55.
        this.buttonPane.a(this.panel.az - 10.0f, 55.0f);
        this.buttonPane.a(false, true);
        // The first argument is half the panel's az minus half the pane's az, so 260 - 255 = 5
        // with the numbers above. The second takes panel.j(2), then subtracts the pane's aA and a
        // further fixed 71.
        this.buttonPane.b((this.panel.az / 2.0f) - (this.buttonPane.az / 2.0f), (this.panel.j(2) - this.buttonPane.aA) - 71.0f);
        b(this.buttonPane);
        // Every tab uses the same "btngame1" region, buttonFont and colour string; only the label
        // and the button class differ. The digit in each SelectTab class name equals the pages
        // index of that game's text. Here that is 8 for terms.
        this.termsButton = new SelectTab8Button(this, "Điều Khoản", Assets.getInstance().atlas.a("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        // Each tab also gets an overlay built from the "btngame2" atlas region. This is repeated
        // after every tab construction below.
        this.termsButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().atlas.a("btngame2")));
        this.pokerButton = new SelectTab2Button(this, "Poker", Assets.getInstance().atlas.a("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        this.pokerButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().atlas.a("btngame2")));
        this.liengButton = new SelectTab4Button(this, "Liêng", Assets.getInstance().atlas.a("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        this.liengButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().atlas.a("btngame2")));
        this.mauBinhButton = new SelectTab6Button(this, "Mậu Binh", Assets.getInstance().atlas.a("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        this.mauBinhButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().atlas.a("btngame2")));
        this.xiToButton = new SelectTab3Button(this, "Xì Tố", Assets.getInstance().atlas.a("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        this.xiToButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().atlas.a("btngame2")));
        this.baCayButton = new SelectTab5Button(this, "Ba Cây", Assets.getInstance().atlas.a("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        this.baCayButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().atlas.a("btngame2")));
        this.tienLenButton = new SelectTab0Button(this, "Tiến Lên", Assets.getInstance().atlas.a("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        this.tienLenButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().atlas.a("btngame2")));
        this.phomButton = new SelectTab1Button(this, "Phỏm", Assets.getInstance().atlas.a("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        this.phomButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().atlas.a("btngame2")));
        // The Sâm tab uses ResetTabsButton rather than a numbered SelectTab class; Sâm's text sits
        // at pages index 7.
        this.samButton = new ResetTabsButton(this, "Sâm", Assets.getInstance().atlas.a("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        this.samButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().atlas.a("btngame2")));
        this.xocDiaButton = new SelectTab9Button(this, "Xóc Đĩa", Assets.getInstance().atlas.a("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        this.xocDiaButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().atlas.a("btngame2")));
        // The close button takes this popup and the "close" region; it is positioned after the
        // title below.
        this.closeButton = new CloseButton4(this, Assets.getInstance().atlas.a("close"));
        // Only the terms tab gets true here, matching the showPage(8) call at the end of build. If
        // the starting page changes, both must change together or the highlighted tab and the
        // shown text will disagree.
        this.termsButton.setSelected(true, false);
        this.pokerButton.setSelected(false, false);
        this.liengButton.setSelected(false, false);
        this.mauBinhButton.setSelected(false, false);
        this.xiToButton.setSelected(false, false);
        this.baCayButton.setSelected(false, false);
        this.tienLenButton.setSelected(false, false);
        this.phomButton.setSelected(false, false);
        this.samButton.setSelected(false, false);
        this.xocDiaButton.setSelected(false, false);
        // The heading text is fixed and does not change with the selected page.
        this.titleLabel = new Label("HƯỚNG DẪN CHƠI GAME", Assets.getInstance().titleStyle);
        // Receives the popup's az, not the panel's, together with a fixed 45.
        this.titleLabel.a(az, 45.0f);
        this.titleLabel.au = com.badlogic.gdx.f.a.a_2.b;
        // Placed at the panel's ax, and 43 below the sum of the panel's ay and aA.
        this.titleLabel.b(this.panel.ax, (this.panel.ay + this.panel.aA) - 43.0f);
        this.titleLabel.a(1);
        // Each coordinate is the panel's far edge minus half the button's size minus 10. For
        // example, with panel ax 0, az 520 and a button az of 60, x = 0 + 520 - 30 - 10 = 480.
        this.closeButton.b(((this.panel.ax + this.panel.az) - (this.closeButton.az / 2.0f)) - 10.0f, ((this.panel.ay + this.panel.aA) - (this.closeButton.aA / 2.0f)) - 10.0f);
        // Starts empty; its text only ever comes from showPage.
        this.textLabel = new Label("", Assets.getInstance().textStyle);
        this.textPane = new ScrollPane(this.textLabel);
        // Uses the same az - 10 as buttonPane, but a fixed 250 for the second value.
        this.textPane.a(this.panel.az - 10.0f, 250.0f);
        // The first argument is centred on the panel's az, then moved 5 further. With az 520 and
        // pane az 510 it is 260 - 255 + 5 = 10; the second argument is a fixed 10.
        this.textPane.b(((this.panel.az / 2.0f) - (this.textPane.az / 2.0f)) + 5.0f, 10.0f);
        this.textPane.a(true, false);
        // Derives from the pane's az minus 10 and the pane's full aA. That is why textPane's
        // a(...) call at 91 must come before this line.
        this.textLabel.a(this.textPane.az - 10.0f, this.textPane.aA);
        this.textLabel.a(10);
        this.textLabel.a(com.badlogic.gdx.graphics.b.c);
        this.textLabel.a(true);
        b(this.textPane);
        // Buttons are passed to the grid in a different order than they were built. Terms comes
        // first, then the games in page order 0 to 7, then Xóc Đĩa (9).
        gr.d(this.termsButton);
        gr.d(this.tienLenButton);
        gr.d(this.phomButton);
        gr.d(this.pokerButton);
        gr.d(this.xiToButton);
        gr.d(this.liengButton);
        gr.d(this.baCayButton);
        gr.d(this.mauBinhButton);
        gr.d(this.samButton);
        gr.d(this.xocDiaButton);
        b(this.buttonPane);
        b(this.titleLabel);
        b(this.closeButton);
        // The array position of each string must match the digit of its tab class, since the tabs
        // and showPage share these indices. The terms text appends "Chip".toUpperCase(), which is
        // "CHIP", when this array is created.
        this.pages = new String[]{"Rác : là những lá bài riêng lẻ không thể kết hợp với lá bài còn lại. Một lá bài rác chỉ có thể được mang ra đánh thắng một lá bài rác khác khi nó có giá trị cao hơn lá bài kia, hoặc cùng giá trị với bài kia nhưng có nước bài cao hơn\nĐôi : 2 quân bài có cùng giá trị như nhau. Đôi bài đánh thắng một đôi bài khác khi nó có giá trị cao hơn đôi bài kia, hoặc cùng giá trị với đôi bài kia nhưng có nước bài cao hơn.\nSám cô (Bộ ba) : 3 quân bài cùng giá trị như nhau. Sám cô có thể đánh thắng một Sám cô khác khi nó có giá trị cao hơn Sám cô kia, hoặc cùng giá trị với Sám cô kia nhưng có nước bài cao hơn.\nSảnh: 3 quân bài hay nhiều quân bài hợp thành một dãy số liên tiếp. Một Sảnh có thể đánh thắng một Sảnh khác khi nó có giá trị cao hơn Sảnh kia, hoặc cùng giá trị với Sảnh kia nhưng có nước bài cao hơn.\nTập hợp đặc biệt: Tứ quý :4 quân bài cùng giá trị như nhau. Một Tứ quý có thể đánh thắng một Tứ quý khác khi nó có giá trị cao hơn Tứ quý kia.\n3 Đôi thông : 6 quân bài hợp thành một dãy liên tiếp của 3 đôi. 3 Đôi thông có thể đánh thắng 3 Đôi thông khác khi nó có giá trị cao hơn 3 Đôi thông kia, hoặc cùng giá trị với 3 Đôi thông kia nhưng có nước bài cao hơn.\n4 Đôi thông: 8 quân bài hợp thành một dãy liên tiếp của 4 đôi.Cách thắng cũng giống như 3 Đôi thông. 5 Đôi thông: 10 quân bài hợp thành một dãy liên tiếp của 5 đôi.Cách thắng cũng giống như 3 Đôi thông. 6 Đôi thông: 12 quân bài hợp thành một dãy liên tiếp của 6 đôi. Cách thắng cũng giống như 3 Đôi thông.\nNhững kết hợp đặc biệt này có khả năng đánh thắng (thường gọi là chặt lá bài(hay kết hợp) lớn nhất là 2 (thường gọi Heo):\n* 3 Đôi thông được chặt một heo, và chặt chồng lên 3 đôi thông nhỏ hơn nó (nhưng phải theo vòng chơi).\n* Tứ quý được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông bất kì, chặt chồng lên tứ quý nhỏ hơn nó (nhưng phải theo vòng chơi).\n* 4 Đôi thông được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông, chặt chồng lên tứ quý, chặt chồng lên 4 đôi thông nhỏ hơn nó (tự do, không phải theo vòng chơi).\n* Chặt chồng cuối cùng là tổng kết tất cả các hành vi chặt trước đó. Người bị chặt sau cùng sẽ phải chịu toàn bộ tiền chặt.", "Một người có 10 quân và những người còn lại nhận 9 quân bài. Phần còn lại của bộ bài đặt vào giữa bàn\nNgười đi đầu (người có 10 quân) bỏ đi 1 lá bài rác trên tay của mình. Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\nNếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\nVán bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\nNếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.", "Bắt đầu mỗi ván bài, mỗi người chơi sẽ được chia 2 lá bài, người chơi chỉ có thể thấy 2 lá bài của mình, chúng được gọi là hole card.\n- Sau đó lần lượt 5 lá bài tiếp theo sẽ được chia làm ba đợt và hiển thị trên bàn, 5 lá này đều được mở ra và mọi người đều có thể thấy nó, và chúng được gọi là community card. Đợt chia bài community cards đầu tiên sẽ là 3 lá, đợt thứ 2 và đợt chia cuối cùng, mỗi đợt là 1 lá. Và qua mỗi đợt đó, người chơi sẽ có quyền đặt cược, như vậy tính cả vòng đầu tiên, khi chỉ mới có 2 lá bài, là tổng cộng sẽ có 4 vòng cược cho các người chơi, các vòng này được gọi là betting round.", "Game sử dụng bộ bài 52 lá (từ bộ tứ 7 đến bộ tứ A).\n+ Thứ tự đánh bài ngược chiều kim đồng hồ\n+ Sau khi bắt đầu, bài sẽ được chia cho mỗi người trong phòng 2 cây và mỗi người sẽ được quyền lựa chọn 1 lá bài ngữa ra, còn 1 lá úp xuống\n+ Tố tất cả: cược tất cả tiền bạn có. Số tiền này không vượt quá mức cược tối đa.\n+ Theo: Khi bạn nhấn Theo, bạn sẽ cược thêm số tiền bằng với số tiền người trước đã Tố.\n+ Úp bỏ: Trong trường hợp bài của bạn quá yếu so với đối phương hoặc bạn muốn bỏ cuộc, bạn có thể sử dụng nút Úp bỏ. Lúc này bạn sẽ bị mất số gold mà mình đã đặt cược.\n+ Sau khi mỗi người đã có đủ 5 lá, người có bộ bài lớn nhất sẽ là người thắng\n+ Trong trường hợp hai người chơi có bộ bài giống hệt nhau về số, trật tự chất của bài Bridge sẽ quyết định: Bích > Cơ > Rô > Tép/Chuồn", "Phải có ít nhất từ 2 người chơi để tham gia chơi Liêng. Trước khi chia bài, tất cả người chơi sẽ bỏ ra một số tiền bằng nhau (Tiền sàn).\n- Mỗi người chơi sẽ được chia 3 lá và ba lá bài này đối thủ không hề biết trước.\n- Sau đó người chơi bắt đầu đặt cược. Chỉ có một vòng cược duy nhất.\n- Sau khi mọi người đặt tiền cược, người nào có bộ bài mang giá trị cao nhất sẽ là người thắng cuộc.\n", "Bộ bài Game 3 cây Online gồm 36 cây sau khi loại bỏ các quân bài 10, J(bồi), Q(đầm), K(già).\n- Số lượng người chơi giới hạn: từ 2 đến 12 người.\n- Sau khi người chơi đặt cược, ván bài được bắt đầu.\n- Mỗi người chơi được chia lần lượt 3 quân bài ngẫu nhiên, tính tổng điểm 3 lá bài và trừ đi bội số của 10 (lấy phân lẻ) làm kết quả so sánh.\n- Nếu điểm bằng nhau sẽ so sánh từng quân bài của hai bên. Trước tiên là so theo chất theo thứ tự Rô, Cơ, Tép, Bích. Sau đó so theo con số của chất, lớn ăn bé. Trường hợp đặc biệt, bài có Át rô là bài có chất cao nhất\n", "Người chơi có 65s để sắp xếp bài của mình trước khi đọ bài với những người chơi còn lại trong ván chơi đánh bài mậu binh.\n Mỗi người chơi sẽ được chia 13 lá bài, được chia thành 3 chi. Chi đầu và giữa gồm 5 lá bài. Chi cuối gồm 3 lá bài.\n Yêu cầu người chơi đánh bài mậu binh phải sắp xếp sao cho chi trước mạnh hơn chi sau. Nếu người chơi đánh bài không tuân thủ đúng quy tắc rất dễ bị hệ thống đánh dấu là Binh Lủng tương đương với ván bài sập làng.", "\n1. Sơ lược về game:\nSâm là game bài dành cho 2-4 người chơi. Mỗi người sẽ được chia 10 lá bài. Ván bài kết thúc khi có một người hết bài, người thắng ăn hết tiền của những người còn lại.\nTrong game Sâm bộ bài không phân biệt chất Cơ, Rô, Tép, Bích.\nBộ bài có giá trị bé đến lớn như sau: 3, 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2. 3 là bé nhất, 2 là lớn nhất.\n\nCác bộ bài trong game Sâm:\n-Đôi: 2 quân bài cùng giá trị: 33, 44, 77\n-Xám cô:3 cây cùng giá trị: 777\n-Sảnh: Có 3 cây trở lên có giá trị liên tiếp: 345, 5678\n-Tứ quý: 4 cây cùng giá trị\nChủ bàn sẽ là người đánh trước, nếu không có ai báo sâm. Từ ván thứ 2 trở đi, người thắng ván trước sẽ được đánh trước. Lượt chơi theo ngược chiều kim đồng hồ. Bắt đầu ván bài người chơi được quyền báo Sâm.\n\n2. Cách đánh\n\nNhững ngươi chơi khác sẽ chặt để cướp lượt hoặc thôi bỏ lượt. Khi người chơi đánh ra 1 lá bài/1 bộ bài, người chơi tiếp theo sẽ phải chặt bằng 1 lá bài/1 bộ bài có giá trị mạnh hơn. Người nào thắng ở lượt đó sẽ bắt đầu đánh lượt mới. Người chơi đã bỏ lượt có thể đánh tiếp nếu chặt được 2.\nNgười hết bài đầu tiên sẽ thắng.\n\n3. Luật chặt\nCác loại bài giá trị lớn hơn, có thể chặt các loại bài nhỏ hơn\nSảnh QKA,JQKA là lớn nhất. Không có sảnh KA2, QKA2,...\nTrường hợp đặc biệt: Tứ quý>2\n\n4. Báo Sâm\nSau khi chia bài người chơi có thế lựa chọn báo Sâm. Người báo Sâm nhanh nhất sẽ được đánh đầu tiên.\nNgười báo Sâm, nếu có thể đánh hết lá bài mà không bị ai chặn thì sẽ báo Sâm thành công.\nNếu người báo Sâm bị chặn trước khi hết bài thì sẽ báo Sâm không thành công.\nNếu không báo Sâm thì lượt chơi sẽ bắt đầu từ nhà cái như bình thường.", "Điều khoản sử dụng:\nĐiều 1: Điều khoản chung\nKhi bạn tải và cài đặt game này trên thiết bị di động có nghĩa bạn đã đọc và chấp nhận các điều khoản dưới đây trước khi sử dụng dịch vụ. Các điều khoản này áp dụng với mọi người chơi. Khi cần thiết chúng tôi có quyền yêu cầu bạn cung cấp các giấy tờ cá nhân và bạn có nghĩa vụ thực hiện các yêu cầu của chúng tôi để đảm bảo quyền lợi của mình. Chúng tôi có quyền thay đổi các điều khoản này bất cứ lúc nào mà không cần báo trước.\nĐiều 2: Quản lí tài khoản:\nBạn cần cung cấp chính xác các thông tin đăng kí như họ tên, số điện thoại, email. Tên đăng kí cần phù hợp với văn hóa, thuần phong mỹ tục của Việt Nam. Bạn phải chịu trách nhiệm bảo mật tài khoản cảu mình.\nĐiều 3: Các hành vi bị nghiêm cấm:\n-\tGian lận, lợi dụng kẽ hở của game để chuộc lợi.\n-\tNghiêm cấm tất cả các hình thức bán " + "Chip".toUpperCase() + " giữa các người chơi trong game dưới mọi hình thức.\n-\t Tuyên truyền, chống phá và xuyên tạc thông tin có động cơ chính trị, tôn giáo hay phân biệt chủng tộc.\n-\t Sử dụng các chương trình, công cụ hay hình thức nào khác để can thiệp, phá hoại hay xâm nhập vào dữ liệu của trò chơi và hệ thống máy chủ. Đăng nhập trái phép hoặc tìm cách đăng nhập trái phép cũng như gây thiệt hại cho hệ thống máy chủ của trò chơi.\n-\tQuấy rối, làm phiền hay xúc phạm đối với người chơi khác và thành viên ban quản trị. Tuyên truyền chống phá và xuyên tạc chính quyền, thể chế chính trị và các chính sách của nhà nước.\n-\tBàn luận về các vấn đề chính trị, tôn giáo, sắc tộc, giới tính và các chủ đề nhạy cảm khác.\n-\t Gây rối, làm tổn hại đến uy tín của các sản phẩm trên game cũng như công ty phát hành dưới bất kỳ hình thức nào.\n -\tQuảng cáo, tung tin rao vặt, gây nhiễu loạn thông tin.\n -\tCác hành vi phá hoại hoặc trục lợi bất chính khác.\n-\tSử dụng tên đăng nhập và hình ảnh đại diện không lành mạnh, mang ý nghĩa xấu, phản cảm.\nĐiều 4: Xử lý vi phạm:\nNếu chúng tôi phát hiện bạn vi phạm một trong các mục tại “Điều 3”, chúng tôi sẽ ngay lập tức khóa tài khoản của bạn mà không cần có thông báo trước. Đồng thời chúng tôi có thể khởi tố đối với từng trường hợp cụ thể dựa trên mức độ vi phạm. Chúng tôi cũng có thể cung cấp thông tin người vi phạm cho các cơ quan chức năng để xử lỹ theo pháp luật. Bạn có nghĩa vụ phải thực hiện đầy đủ và nghiêm túc các nội quy trong bản “Điều khoản sử dụng” này.\nĐiều 5: Giao tiếp trong game - gọi điện cho tổng đài hỗ trợ:\nSử dụng ngôn ngữ lịch sự, văn minh khi chat và đề nghị hỗ trợ qua hotline của game.\n", "Xóc đĩa"};
        // start on the terms-of-use page
        showPage(8);
    }

    /**
     * Replaces the shared Label's text with pages[num]. It needs build to have run first, or
     * textLabel and pages are still null and a NullPointerException follows. num must be in 0 to
     * 9; anything else throws ArrayIndexOutOfBoundsException before the Label changes.
     */
    final void showPage(int num) {
        this.textLabel.a(this.pages[num]);
    }
}
