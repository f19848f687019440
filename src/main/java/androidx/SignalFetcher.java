/*
 * Fetches a signal program over a URLConnection, building a query URL for http sources, and splits
 * the reply into a format and the program bytes. All failures collapse into a FetchResult with
 * null data and format 0, so callers check the data rather than catching exceptions.
 */
package androidx;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.ads.internal.client.zzba;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

/**
 * Reads a signal program from the source named by {@link ConfigFlags#PROGRAM_SOURCE}: a file: URL
 * or an http: one on this machine, the latter asked with the request's values as query
 * parameters. A reply is one format byte followed by the program. With no source, an empty
 * reply or a failed read (logged 4001) the result has no data.
 */
final class SignalFetcher {
    static final int FETCH_FAILED = 4001;

    private SignalFetcher() {
    }

    static FetchResult fetch(Context context, int programType, int clientVersion, String programVersion,
            String packageVersion, String schema, SignalLogger logger) {
        // The flag value is cast to String. An empty value disables fetching without any log
        // entry.
        String source = (String) zzba.zzc().b(ConfigFlags.PROGRAM_SOURCE);
        if (source.isEmpty()) {
            return new FetchResult(null, 0);
        }
        long start = System.currentTimeMillis();
        try {
            // The prefix test matches https as well. A file: source is opened as it stands, with
            // no query added.
            if (source.startsWith("http")) {
                Uri.Builder query = Uri.parse(source).buildUpon()
                        .appendQueryParameter("type", String.valueOf(programType))
                        .appendQueryParameter("client", String.valueOf(clientVersion))
                        .appendQueryParameter("schema", schema)
                        .appendQueryParameter("app", context.getPackageName());
                // The program and package parameters are added only when given, so the first
                // request for a type omits them.
                if (programVersion != null) {
                    query.appendQueryParameter("program", programVersion);
                }
                if (packageVersion != null) {
                    query.appendQueryParameter("package", packageVersion);
                }
                source = query.build().toString();
            }
            URLConnection connection = new URL(source).openConnection();
            // Connect and read each wait at most 10 seconds before throwing, and the read is then
            // logged as a failure.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            byte[] reply;
            try (InputStream in = connection.getInputStream()) {
                reply = in.readAllBytes();
            }
            if (reply.length == 0) {
                return new FetchResult(null, 0);
            }
            // The first byte is the format, read unsigned. For example, the reply 0x81 0x0A 0x0B
            // gives format 129 and the data 0A 0B, and a one-byte reply gives empty data.
            return new FetchResult(Arrays.copyOfRange(reply, 1, reply.length), reply[0] & 0xff);
        } catch (IOException e) {
            // The elapsed time is measured from before the URL was built, so it includes
            // connecting and reading.
            logger.logError(FETCH_FAILED, System.currentTimeMillis() - start, e);
            return new FetchResult(null, 0);
        }
    }
}
