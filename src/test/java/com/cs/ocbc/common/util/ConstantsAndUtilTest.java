/*
 * Exercises the static helpers in ApplicationConstants, DatabaseConstants and ApplicationUtil
 * without a server. The tests cover the parameters file read through PARAM_FILE, request URLs
 * built on SERVER_URL, return code texts, number, year, date and SQL template helpers, user types,
 * key length limits, stack trace text and the application path.
 */
package com.cs.ocbc.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.JTextField;

import org.junit.Test;

public class ConstantsAndUtilTest {

    @Test
    public void paramsFileOverridesTheBuiltInServerUrlAndEveryUrlIsBuiltFromIt() throws Exception {
        // Reads the parameters file directly, then expects ApplicationConstants to report the same
        // SERVER_URL and to build each URL by appending a path to it.
        Properties file = new Properties();
        FileInputStream in = new FileInputStream(ApplicationConstants.PARAM_FILE);
        file.load(in);
        in.close();
        String serverUrl = file.getProperty("SERVER_URL");
        assertEquals(serverUrl, ApplicationConstants.getStringValue("SERVER_URL"));
        assertEquals(serverUrl + "BillXpressWebServer/DesktopLoadParams.do", ApplicationConstants.getStringValue("URL_TYPE_LOAD_PARAMS"));
        assertEquals(serverUrl + "BillXpressWebServer/DesktopClientLogin.do", ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_LOGIN"));
        assertEquals(serverUrl + "BillXpressWebServer/DesktopClientCustomerDepartmentAccount.do",
                ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_CUSTOMER_DEPARTMENT_ACCOUNT"));
        assertEquals("USER_NAME", ApplicationConstants.getStringValue("PARAM_USER_NAME"));
        // Int constants such as this request type are available without any server call.
        assertEquals(226, ApplicationConstants.getIntValue("REQUEST_TYPE_LOAD_PARAMS"));
    }

    @Test
    public void returnCodesGiveTheirText() {
        // Descriptions read "Error: " plus the code, a newline, then "Details: " plus the text; an
        // unknown code such as 9999 gets "Unexpected Error".
        assertEquals("Error: 100\nDetails: Data Not Found", DatabaseConstants.getReturnCodeDescription(DatabaseConstants.RETURN_CODE_NO_DATA));
        assertEquals("Error: 9999\nDetails: Unexpected Error", DatabaseConstants.getReturnCodeDescription("9999"));
        HashMap<String, String> sent = new HashMap<String, String>();
        sent.put("7002", "Sent by the server");
        sent.put("100", "Nothing here");
        // setConstants changes the static table for the rest of the run: a new code gains its
        // text, and the built-in text for 100 is replaced.
        DatabaseConstants.setConstants(sent);
        assertEquals("Error: 7002\nDetails: Sent by the server", DatabaseConstants.getReturnCodeDescription("7002"));
        assertEquals("Error: 100\nDetails: Nothing here", DatabaseConstants.getReturnCodeDescription("100"));
    }

    @Test
    public void numberAndYearChecks() {
        // isValidNumber accepts signed integers only, isValidPositiveNumber rejects zero and null,
        // getNumber and getDouble fall back to 0 on text that does not parse, and the year check
        // accepts 1990 but rejects 1989.
        assertTrue(ApplicationUtil.isValidNumber("-12"));
        assertFalse(ApplicationUtil.isValidNumber("1.5"));
        assertTrue(ApplicationUtil.isValidDouble("1.5"));
        assertFalse(ApplicationUtil.isValidPositiveNumber("0"));
        assertFalse(ApplicationUtil.isValidPositiveNumber(null));
        assertTrue(ApplicationUtil.isValidPositiveNumber("3"));
        assertEquals(42, ApplicationUtil.getNumber("42"));
        assertEquals(0, ApplicationUtil.getNumber("x"));
        assertEquals(2.5, ApplicationUtil.getDouble("2.5"), 0);
        assertEquals(0, ApplicationUtil.getDouble("x"), 0);
        assertTrue(ApplicationUtil.isValidYear("1990"));
        assertFalse(ApplicationUtil.isValidYear("1989"));
        assertFalse(ApplicationUtil.isValidYear("year"));
    }

    @Test
    public void datesParseAndFormat() {
        // Parsing with one pattern and formatting with another give the same day back; text that
        // does not parse gives null, the one-argument forms round-trip, and a null date formats as
        // an empty string.
        Date date = ApplicationUtil.getValidDate("15/12/2026", "dd/MM/yyyy");
        assertEquals("2026-12-15", ApplicationUtil.getValidDate(date, "yyyy-MM-dd"));
        assertNull(ApplicationUtil.getValidDate("someday", "dd/MM/yyyy"));
        assertEquals(date, ApplicationUtil.getValidDate(ApplicationUtil.getValidDate(date)));
        assertEquals("", ApplicationUtil.getValidDate((Date) null));
    }

    @Test
    public void sqlTemplateIsFilledIn() {
        HashMap<String, String> values = new HashMap<String, String>();
        // The three template variables are filled from the map; the expected tail joins the year
        // and the two-digit month into one yyyymm comparison and quotes the customer reference.
        values.put(ApplicationConstants.getStringValue("SQL_TEMPLATE_VARIABLE_YEAR"), "2026");
        values.put(ApplicationConstants.getStringValue("SQL_TEMPLATE_VARIABLE_MONTH_TWOSPACE"), "07");
        values.put(ApplicationConstants.getStringValue("SQL_TEMPLATE_VARIABLE_CUSTOMER_REFERENCE"), "C1");
        String sql = ApplicationUtil.populateSQL(ApplicationConstants.getStringValue("DYNAMIC_REPORT_SQL_1"), values);
        assertTrue(sql, sql.endsWith("TO_CHAR(bs.bill_dtm,'yyyymm') = '202607' AND a.customer_ref = 'C1'"));
    }

    @Test
    public void userTypeFromItsFirstLetter() {
        // The user type is chosen by the code letter S, A or U.
        assertEquals("SUPER_ADMIN", ApplicationUtil.getUserType("S"));
        assertEquals("ADMIN", ApplicationUtil.getUserType("A"));
        assertEquals("USER", ApplicationUtil.getUserType("U"));
    }

    @Test
    public void keysPastTheMaximumLengthAreConsumed() {
        JTextField field = new JTextField("12345");
        // A field that already holds 5 characters with a limit of 5 has the next key consumed,
        // while a limit of 6 lets it through.
        KeyEvent atLimit = new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '6');
        ApplicationUtil.validateMaxLength(field, 5, atLimit);
        assertTrue(atLimit.isConsumed());
        KeyEvent belowLimit = new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '6');
        ApplicationUtil.validateMaxLength(field, 6, belowLimit);
        assertFalse(belowLimit.isConsumed());
    }

    @Test
    public void stackTraceAndAppPath() {
        String trace = ApplicationUtil.getExceptionStackTrace(new IllegalStateException("boom"));
        // The trace starts with "Exception: " and the exception, then lists each frame as its file
        // name and line in brackets, followed by the class and method names.
        assertTrue(trace, trace.startsWith("Exception: java.lang.IllegalStateException: boom\n[ConstantsAndUtilTest.java: "));
        assertTrue(trace, trace.contains(getClass().getName() + " - stackTraceAndAppPath\n"));
        // Run from the class directories rather than from a jar, the path ends at the class's
        // package directory under target/classes.
        String appPath = ApplicationUtil.initAppPath(ApplicationUtil.class, ApplicationConstants.JAR_FILE_NAME);
        assertTrue(appPath, appPath.endsWith("target/classes/com/cs/ocbc/common/util"));
    }
}
