package com.cs.ocbc.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cs.ocbc.common.dao.OCBCDesktopRequest;
import com.cs.ocbc.common.dao.OCBCDesktopResponse;
import com.cs.ocbc.common.dao.ResponseAuthenticateUser;
import com.cs.ocbc.common.dao.ResponseReport;
import com.cs.ocbc.common.dao.ResponseReportList;
import com.cs.ocbc.common.dao.ResponseReturn;
import com.cs.ocbc.common.dao.ResponseSession;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 3 and 4, through the library's own request call, against the server stand-in.
 */
public class ServerJobsTest {

    /** Records what the library asks of the caller's authentication manager, in order. */
    static class RecordingAuthenticationManager implements AuthenticationManager {
        /**
         * Each callback appends one entry, and tests compare the whole list, so both the count and
         * the order of calls matter. The list is synchronized so that any thread can append to it.
         */
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());

        public void showLogin(boolean show) {
            asked.add("showLogin " + show);
        }

        public void doLoggedIn(ResponseAuthenticateUser responseAuthenticateUser) {
            asked.add("doLoggedIn");
        }

        public void stopThreads(boolean doLogout) {
            asked.add("stopThreads " + doLogout);
        }

        public void startSessionTimer() {
            asked.add("startSessionTimer");
        }

        public void stopSessionTimer() {
            asked.add("stopSessionTimer");
        }
    }

    /**
     * One static manager is shared by all tests. clearSession empties it before each one.
     */
    private static final RecordingAuthenticationManager manager = new RecordingAuthenticationManager();
    private static StandInServer server;
    private static File paramsFile;

    @BeforeClass
    public static void startStandIn() throws Exception {
        paramsFile = File.createTempFile("server-params", ".txt");
        // The client's own SERVER_URL is read before the server starts and written back into the
        // file, so loading the parameters leaves it unchanged.
        String serverUrl = ApplicationConstants.getStringValue("SERVER_URL");
        // Rows are NAME|TYPE|STRING|INTEGER, and the string runs to the last '|'. So TEST_BREAK
        // gives the string "|Phone " and the integer 1, and "Test Usage|CUSTOM|...|7" becomes
        // report 7 with that SQL. TEST_HELP_URL comes before SERVER_URL, so the placeholder must
        // resolve whatever the row order.
        Files.write(paramsFile.toPath(), Arrays.asList(
                "TEST_HELP_URL|STRING|<%SERVER_URL%>help.html|",
                "SERVER_URL|STRING|" + serverUrl + "|",
                "TEST_MAIL_URL|STRING|<%SERVER_URL%>mail.html|",
                "TEST_ROWS|INTEGER||42",
                "Test Usage|CUSTOM|SELECT 1 FROM usage|7",
                "TEST_BREAK|DATBREAK||Phone |1",
                "TEST_BREAK2|DATBREAK|Account |2",
                "7001|DBCONST|Sent as a database constant|"), StandardCharsets.UTF_8);
        // The constructor returns only after the server has printed its listening line.
        server = new StandInServer(paramsFile.getPath());
        // The manager is registered before any request, since every request reports to it.
        SessionManager.setAuthenticationManager(manager);
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        if (server != null) {
            server.stop();
        }
        paramsFile.delete();
    }

    @Before
    public void clearSession() {
        // With no session code at the start, a login in one test cannot carry over into another.
        SessionManager.setSessionCode(null);
        manager.asked.clear();
    }

    /**
     * params are name and value pairs, so an odd count throws. The request type is looked up by
     * constant name. check goes straight to getResponse: the tests show that true turns an expired
     * session into the login flow, and false returns the expired session as it came.
     */
    private static OCBCDesktopResponse call(String requestType, boolean check, String... params) {
        OCBCDesktopRequest request = new OCBCDesktopRequest();
        request.setType(ApplicationConstants.getIntValue(requestType));
        for (int i = 0; i < params.length; i += 2) {
            request.addParam(params[i], params[i + 1]);
        }
        return ApplicationUtil.getResponse(request, check);
    }

    @Test
    public void serverParametersLandWhereTheyBelong() {
        // Loading the parameters is itself one server call, so it records one stop and restart of
        // the timer.
        ApplicationConstants.populateConstants();
        String serverUrl = ApplicationConstants.getStringValue("SERVER_URL");
        assertEquals(serverUrl + "help.html", ApplicationConstants.getStringValue("TEST_HELP_URL"));
        assertEquals(serverUrl + "mail.html", ApplicationConstants.getStringValue("TEST_MAIL_URL"));
        assertEquals(42, ApplicationConstants.getIntValue("TEST_ROWS"));
        ResponseReportList reports = ApplicationUtil.getDynamicReportList();
        assertEquals(1, reports.size());
        ResponseReport report = reports.getReport(0);
        assertEquals(Arrays.asList("7", "Test Usage.xls", "SELECT 1 FROM usage"),
                Arrays.asList(report.getReportId(), report.getReportName(), report.getDynamicSQL()));
        assertEquals(Arrays.asList("|Phone ", "Account "), ApplicationUtil.getDatBreaks());
        // A DBCONST row becomes a return-code description, "Error: <code>\nDetails: <string
        // value>".
        assertEquals("Error: 7001\nDetails: Sent as a database constant", DatabaseConstants.getReturnCodeDescription("7001"));
        // The file sets neither ad, and the report ad is expected to equal the client ad.
        assertEquals(ApplicationConstants.getStringValue("DESKTOP_CLIENT_AD"), ApplicationConstants.getStringValue("DESKTOP_CLIENT_REPORT_AD"));
        assertEquals(Arrays.asList("stopSessionTimer", "startSessionTimer"), manager.asked);
    }

    @Test
    public void loginKeepsItsSessionCodeAndTheNextCallCarriesIt() {
        OCBCDesktopResponse login = call("REQUEST_TYPE_DESKTOP_CLIENT_LOGIN", true,
                "USER_NAME", ClientCryptoEncrypt.encrypt("user1"), "USER_PASSWORD", ClientCryptoEncrypt.encrypt("secret1"));
        assertEquals(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_LOGIN"), login.getType());
        assertTrue(login.getResponseObject() instanceof ResponseAuthenticateUser);
        String sessionCode = SessionManager.getSessionCode();
        assertNotNull(sessionCode);
        // getResponse keeps the session code of the login reply in SessionManager, and the next
        // call sends it.
        assertEquals(login.getResponseObject().getSessionCode(), sessionCode);

        OCBCDesktopResponse details = call("REQUEST_TYPE_DESKTOP_USER_DETAILS", true);
        assertEquals(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_USER_DETAILS"), details.getType());
        assertEquals(DatabaseConstants.RETURN_CODE_SUCCESS, ((ResponseReturn) details.getResponseObject()).getReturnCode());
        assertEquals(sessionCode, SessionManager.getSessionCode());
        // Two requests give two stop and restart pairs.
        assertEquals(Arrays.asList("stopSessionTimer", "startSessionTimer", "stopSessionTimer", "startSessionTimer"), manager.asked);
    }

    @Test
    public void paramValuesReachTheServerAsTyped() throws Exception {
        // '&', '+', '=' and '%' all have meaning in a form body, so they come back unchanged only
        // if they are encoded on the way out.
        String department = "R&D + Sales = 100%";
        assertNotNull(call("REQUEST_TYPE_DESKTOP_USER_DETAILS", false, "CUSTOMER_DEPARTMENT", department).getResponseObject());
        String line;
        // The server's output also holds the calls of earlier tests, so lines are skipped until
        // this call's line appears.
        do {
            line = server.nextLine();
        } while (!line.contains("CUSTOMER_DEPARTMENT="));
        // The map printed must hold this key alone, so no session-code parameter is sent while the
        // code is null.
        assertTrue(line, line.endsWith(" {CUSTOMER_DEPARTMENT=" + department + "}"));
    }

    @Test
    public void anExpiredSessionSendsTheUserToTheLogin() {
        for (String sessionCode : new String[] { null, "not-issued" }) {
            SessionManager.setSessionCode(sessionCode);
            manager.asked.clear();
            assertNull(call("REQUEST_TYPE_DESKTOP_USER_DETAILS", true).getResponseObject());
            assertEquals(Arrays.asList("stopSessionTimer", "stopThreads true", "showLogin true", "startSessionTimer"), manager.asked);
        }
        manager.asked.clear();
        // With check false the expired ResponseSession comes back as is, and only the timer pair
        // is recorded.
        ResponseSession unchecked = (ResponseSession) call("REQUEST_TYPE_DESKTOP_USER_DETAILS", false).getResponseObject();
        assertFalse(unchecked.isValid());
        assertEquals(Arrays.asList("stopSessionTimer", "startSessionTimer"), manager.asked);
    }

    @Test
    public void aRequestTypeWithNoUrlGivesAnEmptyResponseAndTheTimerStillRestarts() {
        // REQUEST_TYPE_DEFAULT has no URL. The reply has the default response type and no object,
        // yet the timer is stopped and restarted as for a real call.
        OCBCDesktopResponse response = call("REQUEST_TYPE_DEFAULT", true);
        assertNull(response.getResponseObject());
        assertEquals(ApplicationConstants.getIntValue("RESPONSE_TYPE_DEFAULT"), response.getType());
        assertEquals(Arrays.asList("stopSessionTimer", "startSessionTimer"), manager.asked);
    }
}
