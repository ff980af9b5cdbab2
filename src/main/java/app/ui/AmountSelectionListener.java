package app.ui;

/**
 * Told when an amount is picked on the add-money screen: from the amount list (offerId -1, no offer
 * text or type) or from an offer (its id, plan amount, text and type).
 */
public interface AmountSelectionListener {
    void onAmountSelected(int offerId, int amount, String offerText, String offerType);
}
