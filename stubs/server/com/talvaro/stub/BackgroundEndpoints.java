/*
 * Part of the stand-in for the game's server (see BackendStub): what the app's background work
 * reports.
 */
package com.talvaro.stub;

import com.talvaro.data.model.requests.TrackingRequest;
import com.talvaro.data.model.responses.BaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The notification event log (UserRepository.trackEvent, sent when a push message with an n_type
 * arrives): each event is kept in events, oldest first, and answered with status 1; an event with
 * no name is refused.
 */
public final class BackgroundEndpoints implements BackendStub.Endpoints {
    public static final String EVENTS = "events.arcade.example/notification";

    public final List<TrackingRequest> events = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void register(BackendStub stub) {
        stub.handle(EVENTS, this::event);
    }

    private BaseResponse event(StubRequest request) {
        TrackingRequest event = request.json(TrackingRequest.class);
        BaseResponse response = new BaseResponse();
        if (event == null || event.event == null || event.event.isEmpty()) {
            response.status = 0;
            response.errorCode = "400";
            response.errorDesc = "An event needs a name";
            return response;
        }
        events.add(event);
        response.status = 1;
        return response;
    }
}
