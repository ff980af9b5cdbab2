package com.talvaro.data.model.requests;

/**
 * gets the list of available games.
 */
public class GameListRequest extends BaseRequest {

}
