package com.obnerix.android.classes;

import androidx.annotation.Keep;

/** One used promocode (GET /v2/promocode/history-code): the order it was used in, the code and the discount. */
@Keep
public final class PromocodeHistory {
    private final String order_id;
    private final String promocode_code;
    private final String sale;

    public PromocodeHistory(String order_id, String promocode_code, String sale) {
        this.order_id = order_id;
        this.promocode_code = promocode_code;
        this.sale = sale;
    }

    public final String getOrder_id() {
        return this.order_id;
    }

    public final String getPromocode_code() {
        return this.promocode_code;
    }

    public final String getSale() {
        return this.sale;
    }
}
