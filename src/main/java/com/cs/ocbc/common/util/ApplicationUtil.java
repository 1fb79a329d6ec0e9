/*
 * Client-side helpers for a Swing desktop application, centred on getResponse, which sends a
 * request to a server as a URL-encoded POST body and reads back one serialized Java object. It
 * picks the endpoint URL and response type by matching the request's integer type against values
 * looked up in ApplicationConstants. Around each call it stops and restarts the session timer
 * through SessionManager, attaches the current session code and stores the code the server
 * returns, so successive calls share that session state. A static block sets process-wide HTTPS
 * defaults when the class loads. Other helpers parse and format dates with two shared formatters,
 * check numeric text, fill placeholders in SQL text, locate the application path and format stack
 * traces.
 */
package com.cs.ocbc.common.util;

import com.cs.ocbc.common.dao.OCBCDesktopRequest;
import com.cs.ocbc.common.dao.OCBCDesktopResponse;
import com.cs.ocbc.common.dao.ResponseObject;
import com.cs.ocbc.common.dao.ResponseReportList;
import com.cs.ocbc.common.dao.ResponseSession;

import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.swing.text.JTextComponent;

/**
 * Abstract with only static members, so it acts as a holder of functions and shared state and is
 * never instantiated here.
 */
public abstract class ApplicationUtil {

	/**
	 * Short date style of the default locale, shared by getValidDate(String) and
	 * getValidDate(Date).
	 */
	private static final DateFormat theDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
	/**
	 * Each pattern-based call sets its own pattern with applyPattern before use, so the pattern
	 * left behind by an earlier caller never carries over.
	 */
	private static final SimpleDateFormat theSimpleDateFormat = new SimpleDateFormat();
	/**
	 * Null until setDynamicReportList is called; every caller reads the same stored reference.
	 */
	private static ResponseReportList dynamicReportList = null;
	
	/**
	 * Null until setDatBreaks is called; the getter returns the stored list itself, so changes
	 * made through it are seen by all callers.
	 */
	private static ArrayList<String> alDatBreaks = null;
	public static ArrayList<String> getDatBreaks() {
		return alDatBreaks;
	}

	public static void setDatBreaks(ArrayList<String> aAlDatBreaks) {
		alDatBreaks = aAlDatBreaks;
	}

	/**
	 * Replaces every literal occurrence of each key with its value, one key after another in the
	 * map's iteration order. For example, "where id=:ID" with {":ID" -> "5"} gives "where id=5". A
	 * non-String key or value throws ClassCastException, and a null value makes replace throw
	 * NullPointerException.
	 */
	public static String populateSQL(String sql, HashMap hm){
		Iterator itr = hm.keySet().iterator();
		while (itr.hasNext()) {
			String key = (String)itr.next();
			String val = (String)hm.get(key);
			sql = sql.replace(key, val);
		}
		return sql;
	}
	
	public static ResponseReportList getDynamicReportList() {
		return dynamicReportList;
	}

	public static void setDynamicReportList(ResponseReportList rrl) {
		dynamicReportList = rrl;
	}
	
	/* Set up the default SSL socket factory and hostname verifier for Https */
	static {
		// Runs once at class initialisation, before any getResponse call. Null key and trust
		// managers make init use the platform defaults. The two setDefault calls affect every
		// HttpsURLConnection created later in the JVM, not only those opened here. A failure is
		// printed, and the class still loads.
		try {
			SSLContext sc = SSLContext.getInstance("SSL");
			sc.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
			HttpsURLConnection.setDefaultHostnameVerifier(new OCBCHostnameVerifier());

		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as the two-argument form with check true, so a ResponseSession reply brings up the
	 * login.
	 */
	public static OCBCDesktopResponse getResponse(OCBCDesktopRequest ocbcdRequest) {
		return getResponse(ocbcdRequest, true);
	}
	
	/**
	 * Always returns a response object. Its type is set when the request type matched, but its
	 * ResponseObject is set only when the server replied with one. On any caught failure the
	 * caller gets that partly filled response rather than an exception.
	 */
	public static OCBCDesktopResponse getResponse(OCBCDesktopRequest ocbcdRequest, boolean check) {
		// Paired with startSessionTimer at the end, which also runs after every caught exception.
		SessionManager.getAuthenticationManager().stopSessionTimer();
		ObjectInputStream ois = null;
		OCBCDesktopResponse ocbcdResponse = new OCBCDesktopResponse();
		String urlParams;
		// Adds the session code to the caller's own request parameters, so the request object is
		// changed by this call.
		ocbcdRequest.addParam(ApplicationConstants.getStringValue("PARAM_SESSION_CODE"), SessionManager.getSessionCode());
		String url = null;
		int ocbcdRequestType = ocbcdRequest.getType(); 
		
		// Branches are tried in order and the first equal constant wins; constants are looked up
		// by name on every call. Some URL keys use a different prefix from their request type, for
		// example URL_ADMIN_USER_SEARCH for REQUEST_TYPE_DESKTOP_ADMIN_USER_SEARCH. If no branch
		// matches, url stays null and the response type is not set.
		if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_BILL_FILE")) {	
			url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_BILL_FILE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_BILL_FILE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_BILL_LIST")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_BILL_LIST");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_BILL_LIST"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_ACCOUNT_LIST")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_ACCOUNT_LIST");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_ACCOUNT_LIST"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_DEPARTMENT_LIST")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_DEPARTMENT_LIST");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_DEPARTMENT_LIST"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_DEPARTMENT_ACCOUNT")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_DEPARTMENT_ACCOUNT");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_DEPARTMENT_ACCOUNT"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_REPORT_FILE")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_REPORT_FILE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_REPORT_FILE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_USER_DETAILS")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_USER_DETAILS");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_USER_DETAILS"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_CUSTOMER_LIST")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_CUSTOMER_LIST");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_CUSTOMER_LIST"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_LOGIN")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_LOGIN");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_LOGIN"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_REPORT_SQL")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_REPORT_SQL");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_REPORT_SQL"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_REPORT_SQL")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_ADMIN_REPORT_SQL");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_REPORT_SQL"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_DETAIL_UPDATE")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_DETAIL_UPDATE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_DETAIL_UPDATE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_UN_DETAIL_UPDATE")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_UN_DETAIL_UPDATE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_UN_DETAIL_UPDATE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_UN_PASSWORD_UPDATE")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_UN_PASSWORD_UPDATE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_UN_PASSWORD_UPDATE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_USER_SEARCH")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_USER_SEARCH");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_USER_SEARCH"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_CUSTOMER_LIST")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_CUSTOMER_LIST");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_CUSTOMER_LIST"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_CUSTOMER_CREATE")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_CUSTOMER_CREATE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_CUSTOMER_CREATE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_CUSTOMER_DELETE")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_CUSTOMER_DELETE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_CUSTOMER_DELETE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_USER_CREATE")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_USER_CREATE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_USER_CREATE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_USER_DELETE")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_USER_DELETE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_USER_DELETE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_USER_UPDATE")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_USER_UPDATE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_USER_UPDATE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_COMMON_REPORT_LIST")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_REPORT_LIST");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_COMMON_REPORT_LIST"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_REPORT_UPDATE")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_REPORT_UPDATE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_REPORT_UPDATE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_REPORT_CREATE")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_REPORT_CREATE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_REPORT_CREATE"));
		} else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_REPORT_DELETE")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_REPORT_DELETE");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_REPORT_DELETE"));
		} else if (ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_ADMIN_LOGIN")) {
			url = ApplicationConstants.getStringValue("URL_DESKTOP_ADMIN_LOGIN");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_ADMIN_LOGIN"));
        } else if (ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_LOAD_PARAMS")) {
			url = ApplicationConstants.getStringValue("URL_TYPE_LOAD_PARAMS");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_LOAD_PARAMS"));
        } else if(ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_CLIENT_CUSTOMER_DEPARTMENT_ACCOUNT")) {
            url = ApplicationConstants.getStringValue("URL_DESKTOP_CLIENT_CUSTOMER_DEPARTMENT_ACCOUNT");
            ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_CLIENT_CUSTOMER_DEPARTMENT_ACCOUNT"));
        } else if (ocbcdRequestType == ApplicationConstants.getIntValue("REQUEST_TYPE_DESKTOP_UN_ADMIN_CUSTOMER_LIST")) {
			url = ApplicationConstants.getStringValue("URL_ADMIN_UN_CUSTOMER_LIST");
			ocbcdResponse.setType(ApplicationConstants.getIntValue("RESPONSE_TYPE_DESKTOP_UN_ADMIN_CUSTOMER_LIST"));
        }

		try {
			// Parameters are encoded before connecting because their byte length is needed for the
			// Content-Length header.
			urlParams = generateURLParams(ocbcdRequest.getParams());
			URLConnection uc = new URL(url).openConnection();
			// The URL scheme decides the connection class. Both branches switch the method from
			// the default GET to POST.
			if (uc instanceof HttpsURLConnection) {
				((HttpsURLConnection) uc).setRequestMethod("POST");
			} else if (uc instanceof HttpURLConnection) {
				((HttpURLConnection) uc).setRequestMethod("POST");
			}
			uc.setAllowUserInteraction(true);
			uc.setDoInput(true);
			uc.setDoOutput(true);
			uc.setRequestProperty("charset", "utf-8");
			// URLEncoder output is ASCII, so the default-charset byte count equals the character
			// count written below.
			uc.setRequestProperty( "Content-Length", Integer.toString(urlParams.getBytes().length));
			uc.setUseCaches( false );
			// Send the request
			OutputStreamWriter osw = new OutputStreamWriter( uc.getOutputStream());
			osw.write(urlParams);
			osw.flush();
			// Closing the writer completes the request body, which must happen before
			// getInputStream reads the reply.
			osw.close();

			// Get the response
			ois = new ObjectInputStream(new BufferedInputStream(uc.getInputStream()));
			// The server must reply with a Java-serialized object. Exactly one object is read; a
			// class unknown to this client raises ClassNotFoundException.
			Object objResponse = ois.readObject();

			// A ResponseSession with check true stops the threads and shows the login, leaving the
			// response object unset. With check false it is stored only if it is also a
			// ResponseObject.
			if(objResponse instanceof ResponseSession && check) {
				SessionManager.getAuthenticationManager().stopThreads(true);
				SessionManager.getAuthenticationManager().showLogin(true);
			} else if(objResponse instanceof ResponseObject) {
				// The server's session code replaces the stored one, so the next request sends it.
				// Replies of any other type leave both the session code and the response object
				// unchanged.
				SessionManager.setSessionCode(((ResponseObject)objResponse).getSessionCode());
				ocbcdResponse.setResponseObject((ResponseObject)objResponse);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			// Closing the object stream also closes the buffered and connection streams beneath
			// it.
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		SessionManager.getAuthenticationManager().startSessionTimer();
		return ocbcdResponse;
	}
	
	/**
	 * Unlike the parsing overloads, an invalid pattern or a null date throws here instead of being
	 * caught.
	 */
	public static String getValidDate(Date date, String pattern) {
		theSimpleDateFormat.applyPattern(pattern);
		return theSimpleDateFormat.format(date);
	}
	/**
	 * Accepts anything Double.parseDouble does, such as "1e3", "NaN" or text with surrounding
	 * spaces. Null or unparsable text gives false.
	 */
	public static boolean isValidDouble(String num) {
		try {
			Double.parseDouble(num);
			return true;
		} catch(Exception e) {
			return false;
		}
	}	
	
	
	/**
	 * Whole numbers within the long range only, so "12.0" and null give false.
	 */
	public static boolean isValidNumber(String num) {
		try {
			Long.parseLong(num);
			return true;
		} catch(Exception e) {
			return false;
		}
	}	
	/**
	 * Parses as int, so a positive value beyond the int range, such as "3000000000", gives false;
	 * so do "0" and negative numbers.
	 */
	public static boolean isValidPositiveNumber(String num) {
		if(num == null)
			return false;
		try {
			int inum = Integer.parseInt(num);
			if(inum <= 0)
				return false;
			else
				return true;
		} catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * Returns 0 for null or bad text, so a result of 0 cannot tell "0" apart from invalid input.
	 */
	public static double getDouble(String num) {
		try {
			return Double.parseDouble(num);
		} catch(Exception e) {
			return 0;
		}
	}
	
	/**
	 * Same as getDouble for long values: null or unparsable text gives 0.
	 */
	public static long getNumber(String num) {
		try {
			return Long.parseLong(num);
		} catch(Exception e) {
			return 0;
		}
	}	
	
	/**
	 * Both bounds are inclusive, so MIN_YEAR and MAX_YEAR themselves are valid; non-numeric text
	 * gives false.
	 */
	public static boolean isValidYear(String year) {
		try {
			int iyear = Integer.parseInt(year);
			if(iyear < ApplicationConstants.getIntValue("MIN_YEAR") || iyear > ApplicationConstants.getIntValue("MAX_YEAR"))
				return false;
			else
				return true;
		} catch(Exception e) {
			return false;
		}
	}
	

	/**
	 * Builds "k1=v1&k2=v2" with each key and value UTF-8 URL-encoded; pairs with a null key or
	 * value are skipped. The first flag keeps a leading '&' out. For example, {a -> "x y"} gives
	 * "a=x+y", and an empty map gives an empty body.
	 */
	private static String generateURLParams(HashMap params) throws UnsupportedEncodingException {
		Object key = null;
		Object val = null;
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		Iterator itr = params.keySet().iterator();
		while (itr.hasNext()) {
			key = itr.next();
			if(key != null){
				val = params.get(key);
				if(val != null){
					if(first){
						sb.append(URLEncoder.encode(key.toString(), "UTF-8") + "=" + URLEncoder.encode(val.toString(), "UTF-8"));
						first = false;
					}else{
						sb.append("&" + URLEncoder.encode(key.toString(), "UTF-8") + "=" + URLEncoder.encode(val.toString(), "UTF-8"));
					}
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Applies the same pairing and skipping rules as generateURLParams, but appends the pairs to
	 * the URL. The first pair is always preceded by '?', so the URL passed in must not already
	 * carry a query.
	 */
	private static String generateURL(String url, HashMap params) throws UnsupportedEncodingException {
		Object key = null;
		Object val = null;
		boolean first = true;
		Iterator itr = params.keySet().iterator();
		while (itr.hasNext()) {
			key = itr.next();
			if(key != null){
				val = params.get(key);
				if(val != null){
					if(first){
						url = url + "?" + URLEncoder.encode(key.toString(), "UTF-8") + "=" + URLEncoder.encode(val.toString(), "UTF-8");
						first = false;
					}else{
						url = url + "&" + URLEncoder.encode(key.toString(), "UTF-8") + "=" + URLEncoder.encode(val.toString(), "UTF-8");
					}
				}
			}
		}
		return url;
	}

	/**
	 * DateFormat.parse(String) need not consume the whole text, so trailing characters after a
	 * valid short date are ignored. Null or unparsable text gives null.
	 */
	public static Date getValidDate(String date) {
		try {
			return theDateFormat.parse(date);
		} catch(Exception e) {
			return null;
		}
	}

	/**
	 * A bad pattern or text that does not match gives null, because both failures fall into the
	 * same catch.
	 */
	public static Date getValidDate(String date, String pattern) {
		try {
			theSimpleDateFormat.applyPattern(pattern);
			return theSimpleDateFormat.parse(date);
		} catch(Exception e) {
			return null;
		}
	}

	/**
	 * A null date makes format throw, which is caught and turned into an empty string.
	 */
	public static String getValidDate(Date d) {
		try {
			return theDateFormat.format(d);
		} catch(Exception e) {
			return "";
		}
	}

	/**
	 * Checks whether each type constant begins with the given text. Super admin is tested before
	 * admin, so a prefix both share resolves to super admin. Any other text falls through to the
	 * plain user type. A null argument throws from startsWith.
	 */
	public static String getUserType(String firstchar) {
		if(ApplicationConstants.getStringValue("USER_TYPE_SUPER_ADMIN").startsWith(firstchar))
			return ApplicationConstants.getStringValue("USER_TYPE_SUPER_ADMIN");
		else if(ApplicationConstants.getStringValue("USER_TYPE_ADMIN").startsWith(firstchar))
			return ApplicationConstants.getStringValue("USER_TYPE_ADMIN");
		else
			return ApplicationConstants.getStringValue("USER_TYPE_USER");
	}

	/**
	 * Looks up the class file through the system class loader. If it is not found, it returns
	 * SERVER_URL joined with jarname minus its last four characters, so "app.jar" becomes "app".
	 * From a directory, it drops "file:/" and the class file name. From a jar it keeps the whole
	 * URL up to "/Name.class", so "jar:file:/C:/a/x.jar!/com/cs/Main.class" gives
	 * "jar:file:/C:/a/x.jar!/com/cs". Only %20 is decoded back to a space.
	 */
	public static String initAppPath(Class appClass, String jarname) {

		URL urlJar = ClassLoader.getSystemResource(appClass.getName().replace('.', '/') + ".class");
		if(urlJar == null)
			return ApplicationConstants.getStringValue("SERVER_URL") + jarname.substring(0,jarname.length() - 4);
		String urlStr =urlJar.toString();
		int from = 0;
		int to = 0;

		String appType = "IDE";
		if(urlStr.startsWith("jar:file"))
			appType = "JAR";

		if(appType.equals("IDE")){
			from = "file:/".length();
			to = urlStr.lastIndexOf("/");
		}else{
			from = 0;
			to = urlStr.lastIndexOf("/" +appClass.getSimpleName()+".class");
		}

		return urlStr.substring(from,to).replaceAll("%20", " ");

	}	
	
	/**
	 * Each byte is cast straight to a char with no charset, so only ASCII bytes print as expected.
	 * No newline is added.
	 */
	public static void printBytes(byte []barr) {
		for(int i=0; i<barr.length; i++) {
			System.out.print(Character.toString((char)barr[i]));
		}
	}

	/**
	 * Consumes the key event once the text length reaches maxlen, so the typed character is not
	 * inserted. Only the key event is blocked; text inserted in other ways is not checked here.
	 */
	public static void validateMaxLength(JTextComponent jtc,int maxlen,KeyEvent ke){
		if(jtc.getText().length() >= maxlen)
			ke.consume();
	}
	
	/**
	 * Produces one header line and then one line per frame, for example "[ApplicationUtil.java:
	 * 203] com.cs.ocbc.common.util.ApplicationUtil - getResponse". A missing file name prints as
	 * "null". The cause chain of the exception is not included.
	 */
	public static String getExceptionStackTrace(Exception e) {
		StringBuffer sbuf = new StringBuffer();
		StackTraceElement []ste = e.getStackTrace();
		StackTraceElement steTmp = null;
		sbuf.append("Exception: " + e.toString() + "\n");
		for(int i=0; i<ste.length; i++) {
			steTmp = ste[i];
			sbuf.append("["+steTmp.getFileName() + ": " + steTmp.getLineNumber() + "] " + steTmp.getClassName() + " - " + steTmp.getMethodName() + "\n");
		}
		return sbuf.toString();
	}
}
