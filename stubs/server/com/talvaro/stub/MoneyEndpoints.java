/*
 * Part of the stand-in for the game's server (see BackendStub): adding money. It also stands in for
 * the servers of the payment gateways the app's payment code talks to (the Cashfree checkout page
 * and UPI endpoints, Paytm's transaction callback). Those are billing services: they answer unpaid
 * unless a test sets gatewayPaid (the Paytm PG SDK stand-in has its own setAnswer).
 */
package com.talvaro.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvaro.data.model.responses.AddMoneyOfferResponse;
import com.talvaro.data.model.responses.PaymentOrderResponse;
import com.talvaro.data.model.responses.TrackPaymentResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * getWalletCashBackOffers (the amounts and offers), getPaymentOrder (creates an order, whose
 * paymentModes is the paymentType asked for), trackPayments (the order's status as the gateway left
 * it: 1 paid, 2 not paid, 3 no answer yet; a paid order credits the wallet once), and the gateways'
 * endpoints, which record each order's outcome.
 */
public final class MoneyEndpoints implements BackendStub.Endpoints {
    public static final String OFFERS = "api.backend.example/getWalletCashBackOffers";
    public static final String ORDER = "api.backend.example/getPaymentOrder";
    public static final String TRACK = "api.backend.example/trackPayments";
    public static final String PAYTM_CALLBACK = "securegw.paytm.example/theia/paytmCallback";
    private static final String[] CASHFREE_HOSTS = {"www.cashfree.example", "test.cashfree.example", "local.cashfree.example"};
    public static final String CASHFREE_CHECKOUT = "/billpay/checkout/post/submit";
    public static final String UPI_INITIATE = "/api/v1/upi/initiate";
    public static final String UPI_STATUS = "/api/v1/upi/status";

    /**
     * The amounts offered, smallest first; the smallest is the least an order may take.
     */
    public static final List<Integer> AMOUNTS = Collections.unmodifiableList(Arrays.asList(10, 50, 100, 500));
    /**
     * The one offer: this much cashback on top of an order of CASHBACK_PLAN made with it.
     */
    public static final int CASHBACK_OFFER_ID = 7;
    public static final int CASHBACK_PLAN = 100;
    public static final int CASHBACK = 10;

    /**
     * Set by a test for the gateway (Cashfree page and UPI) to answer paid; it answers unpaid otherwise.
     */
    public volatile boolean gatewayPaid;
    /**
     * Cash added to the wallet by paid orders (with their cashback).
     */
    public final AtomicInteger walletAdded = new AtomicInteger();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    /**
     * One payment order; status stays null until a gateway reports SUCCESS or FAILED.
     */
    public static final class Order {
        public final String id;
        public final int amount;
        public final int offerId;
        public final String paymentType;
        final String token = UUID.randomUUID().toString();
        public volatile String status;
        volatile String message;
        volatile String txnNo;
        private boolean credited;

        Order(String id, int amount, int offerId, String paymentType) {
            this.id = id;
            this.amount = amount;
            this.offerId = offerId;
            this.paymentType = paymentType;
        }
    }

    @Override
    public void register(BackendStub stub) {
        stub.handle(OFFERS, request -> offers());
        stub.handle(ORDER, this::order);
        stub.handle(TRACK, this::track);
        stub.handle(PAYTM_CALLBACK, this::paytmCallback);
        for (String host : CASHFREE_HOSTS) {
            stub.handle(host + CASHFREE_CHECKOUT, this::checkout);
            stub.handle(host + UPI_INITIATE, this::upiInitiate);
            stub.handle(host + UPI_STATUS, this::upiStatus);
        }
    }

    private AddMoneyOfferResponse offers() {
        AddMoneyOfferResponse response = new AddMoneyOfferResponse();
        response.status = 1;
        response.addMoney = AMOUNTS;
        AddMoneyOfferResponse.Offer offer = response.new Offer();
        offer.title = "Cashback offers";
        AddMoneyOfferResponse.Offer.Detail detail = offer.new Detail();
        detail.id = CASHBACK_OFFER_ID;
        detail.planAmount = CASHBACK_PLAN;
        detail.offerType = "cashback";
        detail.offerText = "Add \u20B9" + CASHBACK_PLAN + " and get \u20B9" + CASHBACK + " cashback";
        offer.data = Collections.singletonList(detail);
        response.offers = Collections.singletonList(offer);
        return response;
    }

    private PaymentOrderResponse order(StubRequest request) {
        JsonObject body = request.jsonObject();
        int amount = body.has("transAmount") ? body.get("transAmount").getAsInt() : 0;
        PaymentOrderResponse response = new PaymentOrderResponse();
        if (amount < AMOUNTS.get(0) || !body.has("paymentType")) {
            response.status = 0;
            response.errorCode = "400";
            response.errorDesc = "The least that can be added is \u20B9" + AMOUNTS.get(0);
            return response;
        }
        int offerId = body.has("offerId") ? body.get("offerId").getAsInt() : -1;
        String paymentType = body.get("paymentType").getAsString();
        Order order = new Order("ORD" + (1000 + counter.incrementAndGet()), amount, offerId, paymentType);
        orders.put(order.id, order);
        PaymentOrderResponse.PaymentOrder paymentOrder = response.new PaymentOrder();
        paymentOrder.mId = "STANDIN0000000001";
        paymentOrder.appId = "standin-app";
        paymentOrder.orderId = order.id;
        paymentOrder.orderAmount = String.valueOf(amount);
        paymentOrder.orderNote = "Add money";
        paymentOrder.webSite = "APPSTANDIN";
        paymentOrder.channelId = "WAP";
        paymentOrder.industryTypeId = "Retail";
        paymentOrder.custId = "CUST" + order.id;
        paymentOrder.customerName = "Player";
        paymentOrder.customerPhone = "9999999999";
        paymentOrder.callBackUrl = "https://" + PAYTM_CALLBACK + "?ORDER_ID=" + order.id;
        paymentOrder.checkSum = order.token;
        paymentOrder.cfToken = order.token;
        paymentOrder.paymentType = paymentType;
        paymentOrder.paymentModes = paymentType;
        response.paymentOrder = paymentOrder;
        response.status = 1;
        return response;
    }

    private TrackPaymentResponse track(StubRequest request) {
        String orderId = request.query.containsKey("orderId") ? request.query.get("orderId") : form(request).get("orderId");
        Order order = orderId == null ? null : orders.get(orderId);
        TrackPaymentResponse response = new TrackPaymentResponse();
        if (order == null) {
            response.status = 0;
            response.errorCode = "404";
            response.errorDesc = "No such order";
            return response;
        }
        response.status = 1;
        response.txnNo = order.txnNo;
        if ("SUCCESS".equals(order.status)) {
            int added = order.amount + (order.offerId == CASHBACK_OFFER_ID && order.amount == CASHBACK_PLAN ? CASHBACK : 0);
            synchronized (order) {
                if (!order.credited) {
                    order.credited = true;
                    walletAdded.addAndGet(added);
                }
            }
            response.paymentStatus = 1;
            response.successMsg = Collections.singletonList("\u20B9" + added + " has been added to your wallet");
        } else if ("FAILED".equals(order.status)) {
            response.paymentStatus = 2;
            response.successMsg = Collections.singletonList(order.message);
        } else {
            response.paymentStatus = 3;
        }
        return response;
    }

    /**
     * Paytm's end of a transaction: the SDK posts ORDERID, STATUS and RESPMSG.
     */
    private String paytmCallback(StubRequest request) {
        Map<String, String> form = form(request);
        Order order = orders.get(String.valueOf(form.get("ORDERID")));
        if (order == null || !String.valueOf(order.amount).equals(form.get("TXNAMOUNT"))) {
            return "unknown order";
        }
        settle(order, "TXN_SUCCESS".equals(form.get("STATUS")), form.get("RESPMSG"));
        return "ok";
    }

    /**
     * The gateway's checkout page for the form the app posts: it settles the order and hands the
     * result to the app's page interface (PaymentJSInterface.paymentResponse).
     */
    private StubReply checkout(StubRequest request) {
        Map<String, String> form = form(request);
        Order order = orders.get(String.valueOf(form.get("orderId")));
        JsonObject result = new JsonObject();
        result.addProperty("orderId", form.get("orderId"));
        result.addProperty("orderAmount", form.get("orderAmount"));
        result.addProperty("paymentMode", form.get("paymentModes"));
        if (order == null || !order.token.equals(form.get("tokenData"))) {
            result.addProperty("txStatus", "FAILED");
            result.addProperty("txMsg", "Invalid order");
        } else {
            settle(order, gatewayPaid, gatewayPaid ? "Transaction successful" : "Payment not completed");
            result.addProperty("txStatus", order.status);
            result.addProperty("txMsg", order.message);
            result.addProperty("referenceId", order.txnNo);
        }
        String page = "<html><body><script>window.PaymentJSInterface.paymentResponse("
                + new Gson().toJson(result.toString()) + ");</script></body></html>";
        return StubReply.bytes("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> upiInitiate(StubRequest request) {
        Map<String, String> form = form(request);
        Order order = orders.get(String.valueOf(form.get("orderId")));
        Map<String, Object> answer = new HashMap<>();
        if (order == null || !order.token.equals(form.get("tokenData"))) {
            answer.put("status", "ERROR");
            answer.put("message", "Invalid order");
            return answer;
        }
        answer.put("status", "OK");
        answer.put("transactionId", "UPI" + order.id);
        answer.put("jwtToken", order.token);
        answer.put("payLink", "upi://pay?pa=standin@upi&pn=Talvaro&tr=" + order.id + "&am=" + order.amount + "&cu=INR");
        return answer;
    }

    private Map<String, Object> upiStatus(StubRequest request) {
        Map<String, String> form = form(request);
        Order order = orders.get(String.valueOf(form.get("orderId")));
        Map<String, Object> answer = new HashMap<>();
        answer.put("orderId", form.get("orderId"));
        if (order == null || !("Bearer " + order.token).equals(request.header("Authorization"))) {
            answer.put("txStatus", "FAILURE");
            answer.put("txMsg", "Invalid order");
            return answer;
        }
        settle(order, gatewayPaid, gatewayPaid ? "Transaction successful" : "Payment not completed");
        answer.put("txStatus", gatewayPaid ? "SUCCESS" : "FAILURE");
        answer.put("txMsg", order.message);
        answer.put("orderAmount", String.valueOf(order.amount));
        answer.put("referenceId", order.txnNo);
        return answer;
    }

    private void settle(Order order, boolean paid, String message) {
        order.txnNo = "TXN" + order.id;
        order.message = message;
        order.status = paid ? "SUCCESS" : "FAILED";
    }

    private static Map<String, String> form(StubRequest request) {
        Map<String, String> form = new HashMap<>();
        for (String pair : request.text().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return form;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
