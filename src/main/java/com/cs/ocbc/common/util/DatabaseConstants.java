/*
 * Maps database return codes to readable descriptions. A static table is seeded once with built-in
 * codes, and setConstants can later add or replace entries from a caller-supplied map.
 * getReturnCodeDescription formats any code, known or not, into a two-line error string. Unknown
 * codes fall back to the description stored under "-1". The table is static, so every caller sees
 * the same descriptions.
 */
package com.cs.ocbc.common.util;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Abstract with only static members, so it cannot be instantiated directly and is used through the
 * class name.
 */
public abstract class DatabaseConstants {

	/**
	 * Public codes are the ones other code can compare against. The "-1" entry also supplies the
	 * fallback text for unknown codes.
	 */
	public final static String RETURN_CODE_NOCODE = "-1";
	public final static String RETURN_CODE_SUCCESS = "0";
	public final static String RETURN_CODE_NO_DATA = "100";
	public final static String RETURN_CODE_USER_AUTHENTICATED = "1007";
	public final static String RETURN_CODE_USER_EXIST = "1004";
	public final static String RETURN_CODE_USER_NOTFOUND = "1005";
	public final static String RETURN_CODE_USER_INVALID = "1034";


	/**
	 * These codes are private and serve only as keys for their descriptions.
	 */
	private static final String RETURN_CODE_USER_NAME_BLANK = "1001";
	private static final String RETURN_CODE_USER_TYPE_BLANK = "1002";
	private static final String RETURN_CODE_OCBCPARAM_ERROR_USER_ID = "1003";
	private static final String RETURN_CODE_USER_PASSWORD_BLANK = "1006";
	private static final String RETURN_CODE_USER_UNAUTHENTICATED = "1008";
	private static final String RETURN_CODE_CUSTOMER_REF_BLANK = "1009";
	private static final String RETURN_CODE_CUSTOMER_REF_NOTFOUND = "1010";
	private static final String RETURN_CODE_USER_ID_CUSTOMER_REF_EXIST = "1011";
	private static final String RETURN_CODE_OCBCPARAM_ERROR_DEPARTMENT_UNDEFINED = "1012";
	private static final String RETURN_CODE_ACCOUNT_NOTFOUND = "1013";
	private static final String RETURN_CODE_ACCOUNT_CUSTOMER_DEPARTMENT_EXIST = "1014";
	private static final String RETURN_CODE_DEPARTMENT_BLANK = "1015";
	private static final String RETURN_CODE_ACCOUNT_NUMBER_BLANK = "1016";
	private static final String RETURN_CODE_ERROR_CRITERIA1 = "1017";
	private static final String RETURN_CODE_ERROR_CRITERIA2 = "1018";
	private static final String RETURN_CODE_VALUE_PARAM_BLANK = "1019";
	private static final String RETURN_CODE_BILL_SEQUENCE_BLANK = "1020";
	private static final String RETURN_CODE_ACCOUNT_DEPARTMENT_NOTFOUND = "1021";
	/**
	 * Has the same description as 1015, so both codes show identical details.
	 */
	private static final String RETURN_CODE_DEPARTMENT_BLANK2 = "1022";
	private static final String RETURN_CODE_REPORT_NAME_BLANK = "1023";
	private static final String RETURN_CODE_REPORT_ORDER_BLANK = "1024";
	private static final String RETURN_CODE_OCBCPARAM_ERROR_CURRENT_REPORT_ID = "1025";
	private static final String RETURN_CODE_REPORT_EXIST = "1026";
	private static final String RETURN_CODE_REPORT_ID_BLANK = "1027";
	private static final String RETURN_CODE_YEAR_BLANK = "1028";
	private static final String RETURN_CODE_MONTH_BLANK = "1029";
	private static final String RETURN_CODE_INACTIVE_USER = "1030";
	private static final String RETURN_CODE_YEAR_INVALID = "1031";
	private static final String RETURN_CODE_MONTH_INVALID = "1032";
	private static final String RETURN_CODE_YEAR_MONTH_INVALID = "1033";
	private static final String RETURN_CODE_REPORT_FORMAT_BLANK = "1035";
	private static final String RETURN_CODE_USER_ID_BLANK = "1036";
	private static final String RETURN_CODE_FILE_NOT_FOUND_FORMATTINGREQUEST = "1037";
	private static final String RETURN_CODE_ACCOUNT_NUM_EXIST =  "1038";
	private static final String RETURN_CODE_ACCOUNT_LOCKED =  "1039";
	
	/**
	 * Shared across all callers. It is filled by the static block when the class loads and
	 * extended by setConstants. HashMap has no synchronization of its own.
	 */
	private static final HashMap<String, String> hmReturnCodeDesc;
	
	static {
		// Runs once at class load, so the built-in descriptions exist before any method call.
		hmReturnCodeDesc = new HashMap<>();
		hmReturnCodeDesc.put(RETURN_CODE_NOCODE, "Unexpected Error");
		hmReturnCodeDesc.put(RETURN_CODE_SUCCESS, "Success");
		hmReturnCodeDesc.put(RETURN_CODE_NO_DATA, "Data Not Found");
		hmReturnCodeDesc.put(RETURN_CODE_USER_NAME_BLANK, "User Name Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_USER_TYPE_BLANK, "User Type Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_OCBCPARAM_ERROR_USER_ID, "Could Not Get Current USer ID From Ocbc_Params");
		hmReturnCodeDesc.put(RETURN_CODE_USER_EXIST, "User Already Exist");
		hmReturnCodeDesc.put(RETURN_CODE_USER_NOTFOUND, "User Does Not Exist");
		hmReturnCodeDesc.put(RETURN_CODE_USER_PASSWORD_BLANK, "Password Left Null");
		hmReturnCodeDesc.put(RETURN_CODE_USER_AUTHENTICATED, "Active User and Username, Password Match While Authentication");
		hmReturnCodeDesc.put(RETURN_CODE_USER_UNAUTHENTICATED, "Username, Password Do Not Match");
		hmReturnCodeDesc.put(RETURN_CODE_CUSTOMER_REF_BLANK, "Customer_Ref Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_CUSTOMER_REF_NOTFOUND, "Customer_Ref Not Found");
		hmReturnCodeDesc.put(RETURN_CODE_USER_ID_CUSTOMER_REF_EXIST, "Userid, Customer_Ref Combination Already Exists");
		hmReturnCodeDesc.put(RETURN_CODE_OCBCPARAM_ERROR_DEPARTMENT_UNDEFINED, "Could Not Get Undefined Department From Ocbc_Params");
		hmReturnCodeDesc.put(RETURN_CODE_ACCOUNT_NOTFOUND, "Account_Num Does Not Exists");
		hmReturnCodeDesc.put(RETURN_CODE_ACCOUNT_CUSTOMER_DEPARTMENT_EXIST, "Combination (Customer, Department, Account) Already Exists");
		hmReturnCodeDesc.put(RETURN_CODE_DEPARTMENT_BLANK, "Department Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_ACCOUNT_NUMBER_BLANK, "Account_Num Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_ERROR_CRITERIA1, "Wrong Value Entered In 'Criteria' - Allowed Values - ACCOUNT, EVENTSOURCE");
		hmReturnCodeDesc.put(RETURN_CODE_ERROR_CRITERIA2, "Wrond Value Entered In 'Criteria' - Allowed Values - CUSTOMER, ACCOUNT, DEPARTMENT");
		hmReturnCodeDesc.put(RETURN_CODE_VALUE_PARAM_BLANK, "Value Parameter Left Blank");		
		hmReturnCodeDesc.put(RETURN_CODE_BILL_SEQUENCE_BLANK,"Bill_Seq Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_ACCOUNT_DEPARTMENT_NOTFOUND,"Department Of Account_Num Not Found");
		hmReturnCodeDesc.put(RETURN_CODE_DEPARTMENT_BLANK2,"Department Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_REPORT_NAME_BLANK,"Report Name Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_REPORT_ORDER_BLANK,"Report Order Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_OCBCPARAM_ERROR_CURRENT_REPORT_ID,"Could Not Get Current Report ID From Ocbc_Params");
		hmReturnCodeDesc.put(RETURN_CODE_REPORT_EXIST,"Report Already Exist");		
		hmReturnCodeDesc.put(RETURN_CODE_REPORT_ID_BLANK,"Report ID Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_YEAR_BLANK,"Year Parameter Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_MONTH_BLANK,"Month Parameter Left Blank");
		hmReturnCodeDesc.put(RETURN_CODE_INACTIVE_USER,"InActive USer, However USername, Password Match While Authentication");
		hmReturnCodeDesc.put(RETURN_CODE_YEAR_INVALID,"Year Parameter is wrong");
		hmReturnCodeDesc.put(RETURN_CODE_MONTH_INVALID,"Month Parameter is wrong");
		hmReturnCodeDesc.put(RETURN_CODE_YEAR_MONTH_INVALID,"Year or Month Parameter is null");
		hmReturnCodeDesc.put(RETURN_CODE_USER_INVALID,"User does not exists or NOT authorized to access the given customer_ref on given date");
		hmReturnCodeDesc.put(RETURN_CODE_REPORT_FORMAT_BLANK,"Report format left blank");
		hmReturnCodeDesc.put(RETURN_CODE_USER_ID_BLANK,"User_Id left blank");
		hmReturnCodeDesc.put(RETURN_CODE_FILE_NOT_FOUND_FORMATTINGREQUEST,"File does not exist in Formattingrequest");
		hmReturnCodeDesc.put(RETURN_CODE_ACCOUNT_NUM_EXIST,"Account_Num already Exists");
		hmReturnCodeDesc.put(RETURN_CODE_ACCOUNT_LOCKED,"Account has been locked. Please contact Administrator.");
	}
	
	/**
	 * Looks up the code and builds "Error: <code>", a newline, then "Details: <text>". For
	 * example, "1005" gives "Error: 1005\nDetails: User Does Not Exist". A null code finds no
	 * entry unless a null key was added through setConstants.
	 */
	public static String getReturnCodeDescription(String code) {
		String str = hmReturnCodeDesc.get(code);
		if (str != null) {
			return "Error: " + code + "\n" + "Details: " + str; 
		} else {
			// For an unknown code such as "9999", the result is "Error: 9999\nDetails: Unexpected
			// Error", unless setConstants replaced the "-1" text.
			return "Error: " + code + "\n" + "Details: " + hmReturnCodeDesc.get(RETURN_CODE_NOCODE);
		}
	}
	
	/**
	 * Copies every entry of the given map into the shared table. A null map throws
	 * NullPointerException, and an empty map changes nothing.
	 */
	public static void setConstants(HashMap<String, String> hmDBConstants) {
		Iterator<String> itr = hmDBConstants.keySet().iterator();
		String key;
		while (itr.hasNext()) {
			key = itr.next();
			// A key that already exists gets its description replaced. For example, supplying
			// {"1005": "X"} makes code 1005 report "Details: X".
			hmReturnCodeDesc.put(key, hmDBConstants.get(key));
		}
	}
}
