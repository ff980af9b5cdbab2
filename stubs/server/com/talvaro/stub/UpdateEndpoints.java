/*
 * Part of the stand-in for the game's server (see BackendStub): the update check.
 */
package com.talvaro.stub;

import com.talvaro.data.model.requests.LaunchApiRequest;
import com.talvaro.data.model.responses.ApkUpdateResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * zcheck (GameApi.checkApkUpdate, sent by the splash and KeepAliveService) and the APK file it can
 * point at. By default (update NONE) the app is up to date: status 1 and no error_code. With
 * update OPTIONAL the answer is status 1 with optional_flag true, with FORCED it is error_code
 * "410"; both with apk_url naming the small APK this stub serves at APK_PATH.
 */
public final class UpdateEndpoints implements BackendStub.Endpoints {
    public static final String ZCHECK = "api.backend.example/zcheck";
    public static final String APK_PATH = "files/talvaro-update.apk";

    /**
     * The updates zcheck can offer.
     */
    public enum Offer { NONE, OPTIONAL, FORCED }

    /**
     * Set by a test to offer the app an update.
     */
    public volatile Offer update = Offer.NONE;
    private BackendStub stub;

    @Override
    public void register(BackendStub stub) {
        this.stub = stub;
        stub.handle(ZCHECK, this::zcheck);
        stub.handle(APK_PATH, request -> StubReply.bytes("application/vnd.android.package-archive", apk()));
    }

    private ApkUpdateResponse zcheck(StubRequest request) {
        LaunchApiRequest launch = request.json(LaunchApiRequest.class);
        ApkUpdateResponse response = new ApkUpdateResponse();
        if (launch == null) {
            response.status = 0;
            response.errorCode = "400";
            response.errorDesc = "Empty update check";
        } else if (update == Offer.FORCED) {
            response.status = 0;
            response.errorCode = "410";
            response.errorDesc = "A newer version is required";
            response.apkUrl = stub.url() + "/" + APK_PATH;
        } else {
            response.status = 1;
            if (update == Offer.OPTIONAL) {
                response.optionalFlag = true;
                response.apkUrl = stub.url() + "/" + APK_PATH;
            }
        }
        return response;
    }

    /**
     * A tiny zip standing in for an APK: what the app downloads, not something to install.
     */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("stand-in update package".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
