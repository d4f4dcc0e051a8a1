// Stand-in for the phone's own services the game hands text to (the share sheet, SMS and the phone
// number registration), which a desktop has none of: it logs what it would send.
package standin.device;

public final class Device {

    public void share(String text) {
        System.out.println("device: share \"" + text + "\"");
    }

    public void sendSms(String text, String number) {
        System.out.println("device: SMS to " + number + " \"" + text + "\"");
    }

    /** The 9029 top-up: an SMS of this price carrying this code. */
    public void sendSmsDirect(String price, String code) {
        System.out.println("device: SMS top-up " + price + " code " + code);
    }

    public void registerPhone(long userId, String token, byte type, String phone) {
        System.out.println("device: register phone " + phone + " for user " + userId
                + " (type " + type + ")");
    }
}
