/*
 * Reply holding a string map that starts empty, so an absent key leaves it empty rather than null.
 */
package com.talvaro.data.model.responses;

import java.util.HashMap;

public class CheckSumResponse extends BaseResponse {

    public HashMap<String, String> data = new HashMap<>();

}
