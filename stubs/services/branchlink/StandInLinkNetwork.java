/*
 * Stand-in network layer for the Branch SDK (io.branch:library 5.2.0, served): Branch's link server can't be reached
 * here, so each call the SDK makes (a session's install or open, a short link's creation, ...) goes to the backend
 * stand-in's link routes, under branch/ on the app's base address (stubs/backend/standin/LinkRoutes.java), with
 * Branch's own path and body. The program's start installs it with Branch.setBranchRemoteInterface.
 */
package branchlink;

import io.branch.referral.BranchError;
import io.branch.referral.network.BranchRemoteInterface;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

public final class StandInLinkNetwork extends BranchRemoteInterface {

    private final Supplier<String> baseUrl;

    /** {@code baseUrl} gives the app's base address, ending in '/', at each call. */
    public StandInLinkNetwork(Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public BranchResponse doRestfulGet(String url) throws BranchRemoteException {
        return call("GET", url, null);
    }

    @Override
    public BranchResponse doRestfulPost(String url, JSONObject payload) throws BranchRemoteException {
        return call("POST", url, payload);
    }

    private BranchResponse call(String method, String url, JSONObject payload) throws BranchRemoteException {
        URI branch = URI.create(url);
        String target = baseUrl.get() + "branch" + branch.getRawPath()
                + (branch.getRawQuery() == null ? "" : "?" + branch.getRawQuery());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (payload != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new BranchResponse(in == null ? "" : read(in), code);
        } catch (IOException e) {
            throw new BranchRemoteException(BranchError.ERR_BRANCH_NO_CONNECTIVITY);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
