// Stand-in for the app store's in-app billing, a payment service that can't be had: it logs the
// products it is offered and answers every purchase unpaid.
package standin.device;

import java.util.List;

public final class Store {

    /** The products the game lists (their names); the store would be asked for their prices. */
    public void offer(List<String> products) {
        System.out.println("store: products " + products);
    }

    /** Whether the product was paid for: never, here. */
    public boolean purchase(String product) {
        System.out.println("store: purchase " + product + " not paid");
        return false;
    }
}
