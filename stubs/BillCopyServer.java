/*
 * Plain stand-in for the bill-copy web server, so that the library can be tried and tested on this
 * machine. It is not that server: it listens on 127.0.0.1 at the port of SERVER_URL in
 * ./params.properties, answers DesktopLoadParams.do with the rows of a parameters file, signs in
 * any user whose name and password are not blank, and answers every other *.do call with success
 * for a session code it issued, or with an expired session for any other. It prints each call's
 * path and parameters.
 *
 * Start it from the project root, after the build:
 *   java -cp target/classes stubs/BillCopyServer.java stubs/server-params.txt
 */

import com.cs.ocbc.common.dao.ResponseAuthenticateUser;
import com.cs.ocbc.common.dao.ResponseObject;
import com.cs.ocbc.common.dao.ResponseReturn;
import com.cs.ocbc.common.dao.ResponseSQLReport;
import com.cs.ocbc.common.dao.ResponseSession;
import com.cs.ocbc.common.util.ApplicationConstants;
import com.cs.ocbc.common.util.DatabaseConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BillCopyServer {

    // DatabaseConstants describes these codes but keeps them private.
    private static final String RETURN_CODE_USER_NAME_BLANK = "1001";
    private static final String RETURN_CODE_USER_PASSWORD_BLANK = "1006";

    private static final Set<String> sessionCodes = Collections.synchronizedSet(new HashSet<String>());

    public static void main(String[] args) throws Exception {
        final ResponseSQLReport params = readParams(args[0]);
        URL serverUrl = new URL(ApplicationConstants.getStringValue("SERVER_URL"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), serverUrl.getPort()), 0);
        server.createContext("/", new HttpHandler() {

            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                if (!path.endsWith(".do")) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                HashMap<String, String> request = readRequest(exchange.getRequestBody());
                System.out.println(path + " " + request);
                ResponseObject reply;
                if (path.endsWith("/DesktopLoadParams.do")) {
                    reply = params;
                } else if (path.endsWith("/DesktopClientLogin.do") || path.endsWith("/DesktopAdminLogin.do")) {
                    reply = login(request);
                } else {
                    reply = call(request);
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(bytes);
                oos.writeObject(reply);
                oos.close();
                exchange.sendResponseHeaders(200, bytes.size());
                OutputStream os = exchange.getResponseBody();
                bytes.writeTo(os);
                os.close();
            }
        });
        server.start();
        System.out.println("Bill-copy stand-in listening on " + serverUrl);
    }

    /**
     * One row a line, as NAME|TYPE|STRING_VALUE|INTEGER_VALUE. The string value runs to the last
     * '|', so it may hold '|' itself. Blank lines and lines starting with '#' are skipped.
     */
    private static ResponseSQLReport readParams(String file) throws IOException {
        ArrayList<ArrayList<String>> columns = new ArrayList<ArrayList<String>>();
        for (int i = 0; i < 4; i++) {
            columns.add(new ArrayList<String>());
        }
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            int nameEnd = line.indexOf('|');
            int typeEnd = line.indexOf('|', nameEnd + 1);
            int stringEnd = line.lastIndexOf('|');
            columns.get(0).add(line.substring(0, nameEnd));
            columns.get(1).add(line.substring(nameEnd + 1, typeEnd));
            columns.get(2).add(line.substring(typeEnd + 1, stringEnd));
            columns.get(3).add(line.substring(stringEnd + 1));
        }
        ResponseSQLReport report = new ResponseSQLReport();
        report.setColumnNames(new ArrayList<String>(Arrays.asList("NAME", "TYPE", "STRING_VALUE", "INTEGER_VALUE")));
        report.setColumnValues(columns);
        return report;
    }

    /**
     * The body is URL-encoded key=value pairs joined by '&'.
     */
    private static HashMap<String, String> readRequest(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = body.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        HashMap<String, String> request = new HashMap<String, String>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return request;
    }

    private static ResponseObject login(HashMap<String, String> request) {
        if (isBlank(request.get(ApplicationConstants.getStringValue("PARAM_USER_NAME")))) {
            return returnCode(RETURN_CODE_USER_NAME_BLANK, null);
        }
        if (isBlank(request.get(ApplicationConstants.getStringValue("PARAM_USER_PASSWORD")))) {
            return returnCode(RETURN_CODE_USER_PASSWORD_BLANK, null);
        }
        ResponseAuthenticateUser user = new ResponseAuthenticateUser();
        user.setSessionCode(UUID.randomUUID().toString());
        sessionCodes.add(user.getSessionCode());
        return user;
    }

    private static ResponseObject call(HashMap<String, String> request) {
        String sessionCode = request.get(ApplicationConstants.getStringValue("PARAM_SESSION_CODE"));
        if (sessionCode != null && sessionCodes.contains(sessionCode)) {
            return returnCode(DatabaseConstants.RETURN_CODE_SUCCESS, sessionCode);
        }
        ResponseSession expired = new ResponseSession();
        expired.setValid(false);
        return expired;
    }

    private static ResponseReturn returnCode(String code, String sessionCode) {
        ResponseReturn rr = new ResponseReturn();
        rr.setReturnCode(code);
        rr.setSessionCode(sessionCode);
        return rr;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
