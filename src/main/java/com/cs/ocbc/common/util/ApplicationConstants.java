/*
 * Holds the desktop client's settings in one static key-to-value map and serves them through
 * string and integer getters. The static initializer sets a default SERVER_URL and overlays
 * ./params.properties. It then builds the endpoint URLs from whichever SERVER_URL is current and
 * adds messages, parameter names, request and response codes and HTML fragments. populateConstants
 * later asks the server for a parameter table and merges its rows into the same map, while routing
 * some rows into a database-constants map, a dynamic report list and a break list that go to
 * DatabaseConstants and ApplicationUtil. A string row may carry a <%SERVER_URL%> placeholder,
 * which is replaced with the server URL once a SERVER_URL row has been seen.
 */
package com.cs.ocbc.common.util;

import com.cs.ocbc.common.dao.OCBCDesktopRequest;
import com.cs.ocbc.common.dao.OCBCDesktopResponse;
import com.cs.ocbc.common.dao.ResponseReport;
import com.cs.ocbc.common.dao.ResponseReportList;
import com.cs.ocbc.common.dao.ResponseReturn;
import com.cs.ocbc.common.dao.ResponseSQLReport;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

/**
 * Declared abstract and given only static members, so it is never instantiated; all state lives in
 * the two static maps, which both the static block and populateConstants write.
 */
public abstract class ApplicationConstants {

	/**
	 * TABLE SIZES
	 */
	public static final int MAX_USER_NAME 			= 20;
	public static final int MAX_USER_PASSWORD 		= 20;
	public static final int MAX_USER_EMAIL 			= 50;
	public static final int MAX_USER_PHONE 			= 20;
	public static final int MAX_CUSTOMER_REFERENCE	= 20;
	public static final int MAX_USER_ACTUAL_NAME 	= 50;
	public static final int MAX_ACCOUNT				= 20;
	public static final int MAX_DEPARTMENT			= 50;
	public static final int MAX_EVENT_SOURCE 		= 20;
	/**
	 * Field-length limit of 4; the map key "MAX_YEAR" holds 9999 instead, so this field and
	 * getIntValue("MAX_YEAR") give different numbers.
	 */
	public static final int MAX_YEAR 				= 4;
	public static final int MIN_PASSWORD_LENGTH 	= 5;

	/**
	 * Raw map with mixed value types: Integer for codes and sizes, String for text, and also
	 * String for every value from the properties file and from CUSTOM and DATBREAK server rows. It
	 * is declared above the static block because static initializers run in textual order.
	 */
	private static HashMap hmConstants 				= new HashMap();
	/**
	 * Filled only by DBCONST rows in populateConstants and passed whole to
	 * DatabaseConstants.setConstants; it is never cleared, so repeated calls add to or overwrite
	 * earlier entries.
	 */
	private static HashMap<String, String> hmDBConstants 			= new HashMap<String,String>();

	/**
	 * A relative path, so it is resolved against the process working directory.
	 */
	public static final String PARAM_FILE			= "./params.properties";
	
	static {

		//INITIALIZING INIT VALUES TO START WITH
		hmConstants.put("SERVER_URL"						, "https://billing.example/");

		// Runs after the SERVER_URL default and before every URL below, so a SERVER_URL in the
		// properties file changes all the joined endpoints. Any other key from the file that this
		// block puts again later is replaced by the built-in value.
		loadFromPropertiesFile();

		hmConstants.put("URL_TYPE_LOAD_PARAMS"						, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopLoadParams.do");

		// Put again with the same value further down; the later put simply replaces this one.
		hmConstants.put("RESPONSE_TYPE_DEFAULT"						, 300);
		hmConstants.put("PARAM_SESSION_CODE"						, "SESSION_CODE");

		// Request type that populateConstants sends to fetch the server parameter table; its
		// response code, 326, is the request code plus 100.
		hmConstants.put("REQUEST_TYPE_LOAD_PARAMS"					, 226);
		hmConstants.put("RESPONSE_TYPE_LOAD_PARAMS"					, 326);
		
		hmConstants.put("URL_DESKTOP_CLIENT_LOGIN"					, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopClientLogin.do");
		hmConstants.put("URL_DESKTOP_CLIENT_CUSTOMER_LIST"			, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopClientCustomerList.do");
		hmConstants.put("URL_DESKTOP_CLIENT_DEPARTMENT_LIST"		, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopClientDepartmentList.do");
		hmConstants.put("URL_DESKTOP_CLIENT_ACCOUNT_LIST"			, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopClientAccountList.do");
		hmConstants.put("URL_DESKTOP_CLIENT_DEPARTMENT_ACCOUNT"		, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopClientDepartmentAccount.do");
		hmConstants.put("URL_DESKTOP_CLIENT_BILL_LIST"				, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopClientBillList.do");
		hmConstants.put("URL_DESKTOP_CLIENT_BILL_FILE"				, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopClientBillFile.do");
		hmConstants.put("URL_DESKTOP_CLIENT_REPORT_FILE"			, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopClientReportFile.do");
		hmConstants.put("URL_DESKTOP_USER_DETAILS"					, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopUserDetails.do");
		hmConstants.put("URL_DESKTOP_CLIENT_DETAIL_UPDATE"			, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopUserDetailUpdate.do");
		hmConstants.put("URL_DESKTOP_CLIENT_UN_DETAIL_UPDATE"		, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopUserUNDetailUpdate.do");
		hmConstants.put("URL_DESKTOP_CLIENT_UN_PASSWORD_UPDATE"		, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopUserUNPasswordUpdate.do");
		hmConstants.put("URL_ADMIN_USER_SEARCH"						, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminUserSearch.do");
		hmConstants.put("URL_ADMIN_USER_UPDATE"						, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminUserUpdate.do");
		hmConstants.put("URL_ADMIN_USER_CREATE"						, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminUserCreate.do");
		hmConstants.put("URL_ADMIN_USER_DELETE"						, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminUserDelete.do");
		hmConstants.put("URL_ADMIN_CUSTOMER_LIST"					, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminCustomerList.do");
		hmConstants.put("URL_ADMIN_UN_CUSTOMER_LIST"				, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminUNCustomerList.do");
		hmConstants.put("URL_ADMIN_CUSTOMER_CREATE"					, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminCustomerMap.do");
		hmConstants.put("URL_ADMIN_CUSTOMER_DELETE"					, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminCustomerDelete.do");
		hmConstants.put("URL_ADMIN_REPORT_CREATE"					, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminReportCreate.do");
		hmConstants.put("URL_ADMIN_REPORT_LIST"						, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminReportList.do");
		hmConstants.put("URL_ADMIN_REPORT_UPDATE"					, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminReportUpdate.do");
		hmConstants.put("URL_ADMIN_REPORT_DELETE"					, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminReportDelete.do");
		hmConstants.put("URL_DESKTOP_ADMIN_LOGIN"					, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminLogin.do");
		hmConstants.put("URL_DESKTOP_REPORT_SQL"					, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopSQLReport.do");
		hmConstants.put("URL_DESKTOP_ADMIN_REPORT_SQL"				, hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopAdminSQLReport.do");
		hmConstants.put("URL_DESKTOP_CLIENT_CUSTOMER_DEPARTMENT_ACCOUNT", hmConstants.get("SERVER_URL") + "BillXpressWebServer/DesktopClientCustomerDepartmentAccount.do");
    	
		// User-facing texts; server STRING rows with the same names replace them during
		// populateConstants.
		hmConstants.put("MESSAGE_ERROR_PARAMS_INVALID"	  		, "Invalid parameters supplied");
		hmConstants.put("MESSAGE_ERROR_LOGIN_USERNAME_INVALID"	, "Please enter a valid user name");
		hmConstants.put("MESSAGE_ERROR_LOGIN_PASSWORD_INVALID"	, "Please enter a valid password");
		hmConstants.put("MESSAGE_ERROR_LOGIN_INCORRECT"			, "Please check your user name or password");
		hmConstants.put("MESSAGE_ERROR_OLD_PASSWORD_INVALID"	, "Please enter a valid old password");
		hmConstants.put("MESSAGE_ERROR_NEW_PASSWORD_INVALID"	, "Please enter a valid new password");
		hmConstants.put("MESSAGE_ERROR_CONFIRM_PASSWORD_INVALID", "Please enter a valid confirm password");
		hmConstants.put("MESSAGE_ERROR_NEW_CONFIRM_PASSWORD_DIFFERENT", "Please enter same values for both new and confirm passwords");
		hmConstants.put("MESSAGE_ERROR_NAME_INVALID"			, "Please enter a valid name");
		hmConstants.put("MESSAGE_ERROR_EMAIL_INVALID"			, "Please enter a valid email");
		hmConstants.put("MESSAGE_ERROR_MOBILE_INVALID"			, "Please enter a valid mobile");
		hmConstants.put("MESSAGE_ERROR_YEAR_INVALID"			, "Please enter a valid year");
		hmConstants.put("MESSAGE_ERROR_REPORT_NAME_REQUIRED"	, "Report name is required");
		hmConstants.put("MESSAGE_ERROR_REPORT_NOT_FOUND"		, "Couldnot find an appropriate report");
		hmConstants.put("MESSAGE_ERROR_USER_NOT_FOUND"			, "Sorry, user not found");
		hmConstants.put("MESSAGE_ERROR_SUPERUSER_CANNOTEIDT"	, "You cannot edit super user details here");
		hmConstants.put("MESSAGE_ERROR_WEBSERVICE"				, "There was an error executing");
		hmConstants.put("MESSAGE_ERROR_USER_EXIST"				, "This user name already exists");
		hmConstants.put("MESSAGE_ERROR_USER_ID_INVALID"			, "Invalid User Id");
		hmConstants.put("MESSAGE_ERROR_REPORT_NAME_INVALID"		, "Please enter a valid report name");
		hmConstants.put("MESSAGE_ERROR_REPORT_SELECTION_INVALID", "Please select a report");
		hmConstants.put("MESSAGE_ERROR_CUSTOMER_REFERENCE_SELECTION_INVALID", "Please select a customer reference");
		hmConstants.put("MESSAGE_ERROR_CUSTOMER_REFERENCE_INVALID", "Please enter correct customer reference");
		hmConstants.put("MESSAGE_ERROR_USER_TYPE_CANNOT_LOGIN", "You cannot login into this interface, with your username and password");
		hmConstants.put("MESSAGE_ERROR_USER_TYPE_CANNOT_VIEW", "You cannot view super admin details");
		hmConstants.put("MESSAGE_ERROR_INVALID_ENTRY", "Please enter a valid value and try again");
		hmConstants.put("MESSAGE_ERROR_PATH_INVALID", "Please enter a valid path");
		hmConstants.put("MESSAGE_ERROR_PATH_CREATION_FAILED", "Unable to create path");
		hmConstants.put("MESSAGE_ERROR_BILL_SELECTION_INVALID", "Please select your bills for download");
		hmConstants.put("MESSAGE_ERROR_PASSWORD_INVALID", "Your password didnot match");
		hmConstants.put("MESSAGE_ERROR_BILL_NO_FILE_TYPE_SELECTED", "Please select a file type");
		hmConstants.put("MESSAGE_ERROR_NO_PERMISSION"			, "You dont have permission to do this operation");
		hmConstants.put("MESSAGE_ERROR_SESSION_EXPIRED"			, "Your session has expired");
		hmConstants.put("MESSAGE_ERROR_FILE_DATA_NULL"  		, "File data is null");
		hmConstants.put("MESSAGE_ERROR_BILL_LIST"  				, "Please list bills first");
		hmConstants.put("MESSAGE_ERROR_UPDATING"  				, "Errors Found while updating");
		hmConstants.put("MESSAGE_ERROR_EXCEL"  					, "Errors Found in the excel file supplied");
		hmConstants.put("MESSAGE_ERROR_EXCEL_OPENING"  			, "Error opening Excel file - check if its not being open already");
		
		hmConstants.put("MESSAGE_EXCEL_UPLOAD_SUCCESS"			, "Successful - Please check excel file for detailed status");
		hmConstants.put("MESSAGE_INPUT_USER_NAME"				, "Please enter user name");
		hmConstants.put("MESSAGE_CONFIRM_DELETE"				, "Are you sure, you want to delete?");
		hmConstants.put("MESSAGE_CONFIRM_PASSWORD_RESET"		, "Are you sure, you want to reset password?");
		hmConstants.put("MESSAGE_PASSWORD_UPDATE_SUCCESS"		, "Your password updated successfully");
		hmConstants.put("MESSAGE_DATA_NOT_FOUND"				, "No Data Found");
		hmConstants.put("MESSAGE_SUCCESS"						, "Operation completed successfully");

		hmConstants.put("TITLE_CONFIRM"							, "Please Confirm");
		// Request parameter names; PARAM_ADMIN_REPORT_ID and PARAM_REPORT_ID both map to
		// "REPORT_ID", and PARAM_SESSION_CODE is set twice to the same text.
		hmConstants.put("PARAM_USER_NAME"						, "USER_NAME");
		hmConstants.put("PARAM_USER_ID"							, "USER_ID");
		hmConstants.put("PARAM_USER_ACTUAL_NAME"				, "USER_ACTUAL_NAME");
		hmConstants.put("PARAM_USER_EMAIL"						, "USER_EMAIL");
		hmConstants.put("PARAM_USER_PHONE"						, "USER_PHONE");
		hmConstants.put("PARAM_USER_TYPE"						, "USER_TYPE");
		hmConstants.put("PARAM_USER_EXPIRY_MODE"				, "USER_EXPIRY_MODE");
		hmConstants.put("PARAM_USER_EXPIRES_ON"					, "USER_EXPIRES_ON");
		hmConstants.put("PARAM_USER_PASSWORD"					, "USER_PASSWORD");
		hmConstants.put("PARAM_USER_NEW_PASSWORD"				, "USER_NEW_PASSWORD");
		hmConstants.put("PARAM_USER_YEAR"						, "USER_YEAR");
		hmConstants.put("PARAM_USER_MONTH"						, "USER_MONTH");
		
		hmConstants.put("PARAM_CUSTOMER_REFERENCE"				, "CUSTOMER_REF");
		hmConstants.put("PARAM_CUSTOMER_DEPARTMENT"				, "CUSTOMER_DEPARTMENT");
		
		hmConstants.put("PARAM_ADMIN_REPORT_NAME"				, "REPORT_NAME");
		hmConstants.put("PARAM_ADMIN_REPORT_ORDER"				, "REPORT_ORDER");
		hmConstants.put("PARAM_ADMIN_REPORT_ID"					, "REPORT_ID");
		hmConstants.put("PARAM_CRITERIA_NAME"					, "CRITERIA");
		hmConstants.put("PARAM_CRITERIA_VALUE"					, "CRITERIA_VAL");

		
		hmConstants.put("PARAM_BILL_SEQUENCE"					, "BILL_SEQUENCE");
		hmConstants.put("PARAM_ACCOUNT_NUMBER"					, "ACCOUNT_NUMBER");		
		hmConstants.put("PARAM_BILL_TYPE"						, "BILL_TYPE");		
		
		hmConstants.put("PARAM_CUSTOM_SQL"						, "CUSTOM_SQL");		
		hmConstants.put("PARAM_COLUMN_NAME"						, "COLUMN_NAME");		
		hmConstants.put("PARAM_COLUMN_VALUE"					, "COLUMN_VALUE");		

		hmConstants.put("PARAM_BILL_TREE_NODE"					, "BILL_TREE_NODE");		
		
		hmConstants.put("PARAM_FUNCTION_NAME"					, "FUNCTION_NAME");		
		hmConstants.put("PARAM_REPORT_ID"						, "REPORT_ID");
		hmConstants.put("PARAM_REPORT_NAME"						, "REPORT_NAME");
		hmConstants.put("PARAM_SESSION_CODE"					, "SESSION_CODE");		
		hmConstants.put("PARAM_FILE_NAME"						, "FILE_NAME");
		hmConstants.put("PARAM_FILE_LIST"						, "FILE_LIST");
		hmConstants.put("PARAM_OVERWRITE_FILE"					, "OVERWRITE_FILE");
		hmConstants.put("PARAM_FILE_PATH"						, "FILE_PATH");
		
		hmConstants.put("USER_TYPE_SUPER_ADMIN"					, "SUPER_ADMIN");
		hmConstants.put("USER_TYPE_ADMIN"						, "ADMIN");
		hmConstants.put("USER_TYPE_USER"						, "USER");
		
		//DATABASE TABLE AND FIELD NAMES
		hmConstants.put("DB_TABLE_USER_NAME"					, "username");
		hmConstants.put("DB_TABLE_USER_ACTUAL_NAME"				, "name");
		hmConstants.put("DB_TABLE_USER_EMAIL"					, "email");
		hmConstants.put("DB_TABLE_USER_PHONE"					, "phone");
		hmConstants.put("DB_TABLE_USER_PASSWORD"				, "password");
		hmConstants.put("DB_TABLE_USER_EXPIRY"					, "end_date");
		
		hmConstants.put("DB_TABLE_CUSTOMER_DEPARTMENT_UNDEFINED", "1-UndefinedDept");
		hmConstants.put("DB_TABLE_USER_THEME"					, "attribute1");
		hmConstants.put("DB_TABLE_USER_PATH"					, "attribute2");
		hmConstants.put("DB_TABLE_USER_REPORT_PATH"				, "attribute3");
		
		//SQL TO CALCULATE COLUMNS FOR REPORTS DYNAMICALLY
		hmConstants.put("DYNAMIC_REPORT_SQL_1"					, "SELECT a.account_name, a.account_num, bs.invoice_num, bs.bill_dtm, bs.BALANCE_OUT_MNY/1000 Balance, pm.payment_method_name FROM account a, billsummary bs, accountdetails ad, paymentmethod pm WHERE ad.payment_method_id = pm.payment_method_id AND ad.end_dat IS NULL AND a.account_num = ad.account_num AND a.account_num = bs.account_num AND TO_CHAR(bs.bill_dtm,'yyyymm') = '<%YEAR%><%MONTH_TWOSPACE%>' AND a.customer_ref = '<%CUST_REF%>'");

		//SQL TEMPLATE VALUES FOR CHANGING WITHIN SQL DYNAMICALLY
		hmConstants.put("SQL_TEMPLATE_VARIABLE_CUSTOMER_REFERENCE"	, "<%CUST_REF%>");		
		// These tokens are the ones inside DYNAMIC_REPORT_SQL_1 above. Its filter compares
		// TO_CHAR(bs.bill_dtm,'yyyymm') with <%YEAR%><%MONTH_TWOSPACE%>, so the month must be
		// written as two digits: year 2015 and month 3 must become '201503' to match a March 2015
		// bill.
		hmConstants.put("SQL_TEMPLATE_VARIABLE_YEAR"				, "<%YEAR%>");
		hmConstants.put("SQL_TEMPLATE_VARIABLE_MONTH"				, "<%MONTH%>");
		hmConstants.put("SQL_TEMPLATE_VARIABLE_MONTH_TWOSPACE"		, "<%MONTH_TWOSPACE%>");
		hmConstants.put("SQL_TEMPLATE_VARIABLE_YEAR_TWOSPACE"		, "<%YEAR_TWOSPACE%>");
		
		// The Java literal "\\" is a single backslash character.
		hmConstants.put("FILE_SEPERATOR"							, "\\");
		hmConstants.put("MONITOR_TITLE_BILL_DOWNLOAD"				, "Downloading Bills");		
		hmConstants.put("BILL_LIST_CRITERIA_TYPE_CUSTOMER"			, "CUSTOMER");
		hmConstants.put("BILL_LIST_CRITERIA_TYPE_EVENTSOURCE"		, "EVENTSOURCE");
		hmConstants.put("BILL_LIST_CRITERIA_TYPE_CUSTOMER_DEPARTMENT"		, "CUSTOMER-DEPARTMENT");
		hmConstants.put("BILL_LIST_CRITERIA_TYPE_ACCOUNT"			, "ACCOUNT");
		
		// Range for year input kept in the map; it is separate from the MAX_YEAR field, which is a
		// length of 4.
		hmConstants.put("MIN_YEAR"									, 1990);
		hmConstants.put("MAX_YEAR"									, 9999);
		hmConstants.put("EXPIRY_MODE_NEVER"							, 1);
		hmConstants.put("EXPIRY_MODE_ON"							, 2);
		// Reads EXPIRY_MODE_NEVER, so it must stay after that put; the stored value is the Integer
		// 1.
		hmConstants.put("DEFAULT_EXPIRY_MODE"						, hmConstants.get("EXPIRY_MODE_NEVER"));

		hmConstants.put("DEFAULT_PASSWORD_LENGTH"					, 9);

		hmConstants.put("INVALID_USER_ID"							, -1);
		// Request codes are in the 200s and their replies in the 300s, each reply being the
		// request plus 100 (201 pairs with 301, 225 with 325).
		hmConstants.put("REQUEST_TYPE_DEFAULT"						, 200);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_LOGIN"			, 201);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_LOGIN"			, 202);
		hmConstants.put("REQUEST_TYPE_CUSTOMER_LISTING"				, 204);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_USER_SEARCH"	, 205);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_USER_UPDATE"	, 206);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_USER_CREATE"	, 207);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_USER_DELETE"	, 208);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_CUSTOMER_LIST"	, 209);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_CUSTOMER_CREATE", 210);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_CUSTOMER_DELETE", 211);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_REPORT_CREATE"	, 212);
		hmConstants.put("REQUEST_TYPE_DESKTOP_COMMON_REPORT_LIST"	, 213);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_REPORT_UPDATE"	, 214);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_REPORT_DELETE"	, 215);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_CUSTOMER_LIST"	, 216);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_DEPARTMENT_LIST", 217);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_ACCOUNT_LIST"	, 218);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_BILL_LIST"		, 219);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_BILL_FILE"		, 220);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_DETAIL_UPDATE"	, 221);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_DEPARTMENT_ACCOUNT", 222);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_REPORT_FILE"	, 223);
		hmConstants.put("REQUEST_TYPE_DESKTOP_USER_DETAILS"			, 224);
		hmConstants.put("REQUEST_TYPE_DESKTOP_REPORT_SQL"			, 225);
		// The admin SQL report pair leaves the 200/300 ranges: request 400 pairs with response
		// 401.
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_REPORT_SQL"		, 400);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_CUSTOMER_DEPARTMENT_ACCOUNT", 227);
		hmConstants.put("REQUEST_TYPE_DESKTOP_UN_ADMIN_CUSTOMER_LIST", 228);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_UN_DETAIL_UPDATE", 229);
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_UN_PASSWORD_UPDATE", 230);
		// Logout codes do not follow the plus-100 rule: the client logout request is 298 while
		// RESPONSE_TYPE_DESKTOP_CLIENT_LOGOUT is 399, and the admin pair is 299 and 398.
		hmConstants.put("REQUEST_TYPE_DESKTOP_CLIENT_LOGOUT"		, 298);
		hmConstants.put("REQUEST_TYPE_DESKTOP_ADMIN_LOGOUT"			, 299);
		
		
		// Same value as the earlier put of this key, so the map is unchanged.
		hmConstants.put("RESPONSE_TYPE_DEFAULT"						, 300);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_LOGIN"		, 301);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_LOGIN"			, 302);
		hmConstants.put("RESPONSE_TYPE_CUSTOMER_LISTING"			, 304);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_USER_SEARCH"	, 305);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_USER_UPDATE"	, 306);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_USER_CREATE"	, 307);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_USER_DELETE"	, 308);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_CUSTOMER_LIST"	, 309);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_CUSTOMER_CREATE"	, 310);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_CUSTOMER_DELETE"	, 311);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_REPORT_CREATE"	, 312);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_COMMON_REPORT_LIST"	, 313);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_REPORT_UPDATE"	, 314);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_REPORT_DELETE"	, 315);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_CUSTOMER_LIST",  316);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_DEPARTMENT_LIST", 317);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_ACCOUNT_LIST", 318);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_BILL_LIST", 319);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_BILL_FILE", 320);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_DETAIL_UPDATE", 321);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_DEPARTMENT_ACCOUNT", 322);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_REPORT_FILE"	, 323);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_USER_DETAILS"		, 324);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_REPORT_SQL"			, 325);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_REPORT_SQL"	, 401);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_CUSTOMER_DEPARTMENT_ACCOUNT", 327);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_UN_ADMIN_CUSTOMER_LIST", 328);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_UN_DETAIL_UPDATE", 329);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_UN_PASSWORD_UPDATE", 330);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_ADMIN_LOGOUT"		, 398);
		hmConstants.put("RESPONSE_TYPE_DESKTOP_CLIENT_LOGOUT"		, 399);
		
		hmConstants.put("BREADK1"					, "|Phone or Service No ");
    	hmConstants.put("DESKTOP_CLIENT_MAINSCREEN_HEADER"	, "<html> <table> <td><img src='IMAGEPATH/qtel_logo_trans.gif' /></td> <td>Online Corporate Bill Copy</td> </table> </html>");
    	hmConstants.put("DESKTOP_CLIENT_LOGIN_HEADER"		, "<html> \t<font color='rgb(255, 255, 102)' family='Helvetica,Arial,sans-serif' weight='bold' size='3'> \t\tEnter your username, password <br /> \t\tand press login \t</font> </html>");
		hmConstants.put("DESKTOP_ADMIN_MAINSCREEN_HEADER"	, "<html> <table> <td><img src='IMAGEPATH/qtel_logo_trans.gif' /></td> <td>Online Corporate Bill Copy</td> </table> </html>");
		hmConstants.put("DESKTOP_ADMIN_LOGIN_HEADER"		, "<html> <img src='IMAGEPATH/qtel_logo_trans.gif' /> <br /> \t<font color='rgb(204, 153, 51)' family='Helvetica,Arial,sans-serif' size='3'> \t\tEnter your username, password <br /> \t and press login \t</font> </html>");
    	
		// HTML for the client ad area; populateConstants also copies it into
		// DESKTOP_CLIENT_REPORT_AD when that value is still blank after the server parameters
		// load.
		hmConstants.put("DESKTOP_CLIENT_AD", "<html><table>" 
		  + "    <tr>" 
		  + "      <td style='vertical-align: top;'>" 
		  + "      <p><b><font style='font-size: 9pt; font-family: &quot;Helvetica&quot;,&quot;sans-serif&quot;; color: rgb(7, 41, 104);'>BusinessServices</font></b></p>" 
		  + "      <p class='MsoNormal'><font style='font-size: 9pt; line-height: 115%; font-family: &quot;Helvetica&quot;,&quot;sans-serif&quot; "
		  + "olor: rgb(7, 41, 104);'>Forall your different business needs</font></p>"
		  + "      </td>" 
		  + "      <td><a href='http://www.telco.example/ProdsServices.do?prodtype=2'><img alt='Telco Business' src='business_en.jpg' style='border: 0px solid ; width: 75px; height: 133px;'></a></td>" 
		  + "    </tr>" 
		  + "    <tr>" 
		  + "      <td>" 
		  + "      </td>" 
		  + "      <td><a href='http://www.telco.example/CustomerCare.do'><img alt='Customer Service' src='https://billing.telco.example/OCBCAds/customer_service.jpg' style='border: 0px solid ; width: 190px; height: 55px;'></a><br>" 
		  + "      </td>" 
		  + "    </tr>" 
		  + "</table></html>");
    	
    	// Left empty so that populateConstants falls back to DESKTOP_CLIENT_AD unless a server row
    	// supplies a non-blank value.
    	hmConstants.put("DESKTOP_CLIENT_REPORT_AD", "");
    	
    	hmConstants.put("DESKTOP_CLIENT_SESSION_TIME", 60000);
		hmConstants.put("DESKTOP_ADMIN_SESSION_TIME", 60000);
		hmConstants.put("DESKTOP_CLIENT_LOGIN_ATTEMPTS", 5);
		
		hmConstants.put("DESKTOP_CLIENT_POPUP_AD_WIDTH", 70);
		hmConstants.put("DESKTOP_CLIENT_POPUP_AD_HEIGHT", 70);
		hmConstants.put("DESKTOP_CLIENT_POPUP_AD_TITLE", "BillXpress Admin Message");
		hmConstants.put("EXCEL_MAX_ROWS", 10000);
		
		hmConstants.put("SQL_TEMPLATE_REPORT_FORMAT", "<%REPORT_FORMAT%>");
		hmConstants.put("SQL_TEMPLATE_REPORT_YEARMONTH", "<%REPORT_YEARMONTH%>");
		hmConstants.put("SQL_TEMPLATE_REPORT_USERNAME", "<%REPORT_USERNAME%>");
		hmConstants.put("SQL_TEMPLATE_REPORT_DEPARTMENT", "<%REPORT_DEPARTMENT%>");
		hmConstants.put("SQL_TEMPLATE_REPORT_EVENT_SOURCE", "<%REPORT_EVENT_SOURCE%>");
		hmConstants.put("SQL_TEMPLATE_REPORT_CUSTOMER_REFERENCE", "<%REPORT_CUSTOMER_REFERENCE%>");
		hmConstants.put("SQL_TEMPLATE_REPORT_ACCOUNT_NUMBER", "<%REPORT_ACCOUNT_NUMBER%>");
				
	}

	public static String JAR_FILE_NAME = "OCBCDesktopClient.jar";
	
	/**
	 * Overlays the pairs from PARAM_FILE onto hmConstants. Every value read this way is a String,
	 * so a key supplied only by the file works with getStringValue but throws ClassCastException
	 * in getIntValue.
	 */
	private static void loadFromPropertiesFile() {
		Properties prop = new Properties();
		// try-with-resources closes the stream whether loading succeeds or fails.
		try (FileInputStream fis = new FileInputStream(PARAM_FILE)) {
			prop.load(fis);

			// Entries are copied only after load returns, so a file that fails to parse leaves the
			// map unchanged.
			for (String key : prop.stringPropertyNames()) {
				hmConstants.put(key, prop.get(key));
			}

		} catch (Exception e) {
			// Any failure, including a missing file, is printed and ignored, and the built-in
			// defaults then stand.
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the server's parameter table and merges it into the maps; only a ResponseSQLReport
	 * changes anything, and any other response object leaves every constant as it was. Each row
	 * has a name, a type, a string value and an integer value, and the type prefix decides where
	 * the row goes. Each call builds a fresh report list and break list and hands them, with the
	 * database constants, to ApplicationUtil and DatabaseConstants.
	 */
	public static void populateConstants() {
		OCBCDesktopRequest ocbcdRequest = new OCBCDesktopRequest();
		// getIntValue unboxes the Integer 226 stored by the static block.
		ocbcdRequest.setType(ApplicationConstants.getIntValue("REQUEST_TYPE_LOAD_PARAMS"));
		

		OCBCDesktopResponse ocbcdResponse = ApplicationUtil.getResponse(ocbcdRequest);

		Object obj = ocbcdResponse.getResponseObject();

		if (obj instanceof ResponseSQLReport) {
			ResponseSQLReport rsr = (ResponseSQLReport) obj;
			// An index stays 0 when no column name matches its prefix, so a missing column
			// silently reads from the first column.
			int namecol = 0, typecol = 0, stringvalcol = 0, intvalcol = 0;
			ArrayList<String> alColumnNames = rsr.getColumnNames();

			int colCount = alColumnNames.size();
			// Matching is by prefix and NAME is tested first; if two columns match the same
			// prefix, the later column wins.
			for (int i = 0; i < colCount; i++) {
				if (alColumnNames.get(i).startsWith("NAME")) {
					namecol = i;
				} else if (alColumnNames.get(i).startsWith("TYPE")) {
					typecol = i;
				} else if (alColumnNames.get(i).startsWith("STRING_VALUE")) {
					stringvalcol = i;
				} else if (alColumnNames.get(i).startsWith("INTEGER_VALUE")) {
					intvalcol = i;
				}
			}
			
			ResponseReportList rrl = new ResponseReportList();
			
			ArrayList<String> alDatBreaks = new ArrayList<String>();
			// Values are indexed by column, then by row: get(namecol).get(i) is the name in row i.
			ArrayList<ArrayList<String>> alColumnValues = rsr.getColumnValues();
			// colCount is reused here as the number of rows, taken from the length of the name
			// column.
			colCount = alColumnValues.get(namecol).size();
			boolean bServerUrlFound = false;
			int recordCount = alColumnValues.size();
			for (int i = 0; i < colCount; i++) {
				// Prefixes are checked in the order STRING, INTEGER, CUSTOM, DATBREAK, DBCONST;
				// rows of any other type are skipped.
				if (alColumnValues.get(typecol).get(i).startsWith("STRING")) {
					// Once SERVER_URL has been seen, each later string row has its placeholder
					// replaced at once: with SERVER_URL "S/", the value "<%SERVER_URL%>Ads/x.jpg"
					// is stored as "S/Ads/x.jpg".
					if (bServerUrlFound) {
						hmConstants.put(alColumnValues.get(namecol).get(i), alColumnValues.get(stringvalcol).get(i)
								.replaceAll("<%SERVER_URL%>", (String) hmConstants.get("SERVER_URL")));
					} else {
						// String rows before SERVER_URL keep their placeholder until this row
						// arrives; updateServerUrls then rewrites every string already in the map,
						// those earlier rows included. If no SERVER_URL row comes, the
						// placeholders stay as they are.
						if (alColumnValues.get(namecol).get(i).equals("SERVER_URL")) {
							bServerUrlFound = true;
							hmConstants.put(alColumnValues.get(namecol).get(i), alColumnValues.get(stringvalcol).get(i));
							updateServerUrls();
						} else {
							hmConstants.put(alColumnValues.get(namecol).get(i), alColumnValues.get(stringvalcol).get(i));
						}
					}

				} else if (alColumnValues.get(typecol).get(i).startsWith("INTEGER")) {
					// The integer-column text goes through ApplicationUtil.getNumber and is cast
					// to int, so the stored value is an Integer that getIntValue can read.
					hmConstants.put(alColumnValues.get(namecol).get(i),
							(int) ApplicationUtil.getNumber(alColumnValues.get(intvalcol).get(i)));
				}else if (alColumnValues.get(typecol).get(i).startsWith("CUSTOM")) {
					// The integer-column text is stored as a String under the row name, so
					// getIntValue on this key throws ClassCastException.
					hmConstants.put(alColumnValues.get(namecol).get(i),alColumnValues.get(intvalcol).get(i));
					
					// Each CUSTOM row also becomes a dynamic report whose SQL is the row's string
					// value, and reports are added in row order.
					ResponseReport rr = new ResponseReport(alColumnValues.get(intvalcol).get(i), alColumnValues.get(namecol).get(i),"0");
					rr.setDynamicSQL(alColumnValues.get(stringvalcol).get(i));
					rr.setDynamicReport(true);
					rrl.addReport(rr);
				}else if (alColumnValues.get(typecol).get(i).startsWith("DATBREAK")) {
					// Stored as a String, like CUSTOM rows, while the row's string value is
					// appended to the break list in row order.
					hmConstants.put(alColumnValues.get(namecol).get(i),alColumnValues.get(intvalcol).get(i));
					alDatBreaks.add(alColumnValues.get(stringvalcol).get(i));
				}else if (alColumnValues.get(typecol).get(i).startsWith("DBCONST")) {
					// DBCONST rows go only to hmDBConstants, so getStringValue never sees them.
					hmDBConstants.put(alColumnValues.get(namecol).get(i),alColumnValues.get(stringvalcol).get(i));
				}
			}
			// Appending "" turns a missing key into the text "null", which is not blank, so the
			// fallback applies only when the stored value is an empty or whitespace-only string.
			String reportAds = hmConstants.get("DESKTOP_CLIENT_REPORT_AD") + "";
			if (reportAds.trim().length() == 0){
				hmConstants.put("DESKTOP_CLIENT_REPORT_AD", hmConstants.get("DESKTOP_CLIENT_AD"));
			}
			// Handed over after the loop, so each list holds every row of its type from this
			// response.
			ApplicationUtil.setDynamicReportList(rrl);
			ApplicationUtil.setDatBreaks(alDatBreaks);
			DatabaseConstants.setConstants(hmDBConstants);

		} else if (obj instanceof ResponseReturn) {

		}

	}

	/**
	 * Returns null for an absent key and throws ClassCastException when the stored value is an
	 * Integer.
	 */
	public static String getStringValue(String key) {
		return (String) hmConstants.get(key);
	}

	/**
	 * Unboxes the stored Integer: an absent key throws NullPointerException, and a String value,
	 * such as one from the properties file or from a CUSTOM or DATBREAK row, throws
	 * ClassCastException.
	 */
	public static int getIntValue(String key) {
		return (Integer) hmConstants.get(key);
	}

	// Replaces the <%SERVER_URL%> placeholder in all string values with the current server URL
	private static void updateServerUrls() {
		String serverurl = (String) hmConstants.get("SERVER_URL");

		if (serverurl != null) {
			// Putting a new value under an existing key does not change the map's structure, so
			// replacing values while iterating the key set does not raise
			// ConcurrentModificationException.
			Iterator itr = hmConstants.keySet().iterator();
			while (itr.hasNext()) {
				String key = (String) itr.next();
				Object obj = hmConstants.get(key);
				if (obj instanceof String) {
					// replaceAll treats the URL as a replacement string in which '$' and '\' have
					// special meaning, so a URL containing either is not inserted as written;
					// values that are not Strings are left untouched.
					hmConstants.put(key, ((String) obj).replaceAll("<%SERVER_URL%>", serverurl));
				}
			}
		}
	}

}
