/*
 * Round-trips each response type through Java serialization and checks what comes back: the
 * session code from ResponseObject, each type's own fields, and the toString text that the lists
 * build from their items. Selection and download flags are expected not to survive, and a byte
 * array stored as PDF content must come back byte for byte. Two smaller tests cover a bill's file
 * path and the default request and response types.
 */
package com.cs.ocbc.common.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cs.ocbc.common.util.ApplicationConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ResponseObjectsTest {

    /**
     * Writes the object to an in-memory stream and reads a new instance back, so any field a class
     * leaves out of its serialized form shows up as lost; the unchecked cast assumes the stream
     * gives back the same type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T readBack(T object) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void billsAndCustomersSurviveSerializationWithTheirSessionCode() throws Exception {
        ResponseBill bill = new ResponseBill("4401", "Sales", "12", "INV-7");
        bill.setSelected(true);
        bill.setDownloadPDF(true);
        bill.setSessionCode("S1");
        ResponseBill billBack = readBack(bill);
        assertEquals("S1", billBack.getSessionCode());
        assertEquals(Arrays.asList("4401", "Sales", "12", "INV-7"), Arrays.asList(billBack.getAccountNumber(),
                billBack.getDepartmentName(), billBack.getBillSequence(), billBack.getInvoiceNumber()));
        // Both flags were set to true above, so this shows that they are left out of the
        // serialized form.
        assertFalse(billBack.isSelected() || billBack.isDownloadPDF());
        // A bill prints as its invoice number alone.
        assertEquals("INV-7", billBack.toString());

        ResponseBillList bills = new ResponseBillList();
        bills.add(bill);
        // List text is the class name and "=> ", then "; " before each item; a bill inside a list
        // also adds its sequence, as in "INV-7, Bill Seq: 12".
        assertEquals("ResponseBillList=> ; INV-7, Bill Seq: 12", readBack(bills).toString());

        ResponseCustomerList customers = new ResponseCustomerList();
        customers.addCustomer(new ResponseCustomer("Acme", "R1"));
        // An empty name prints only the reference and an empty reference only the name, which
        // gives "R2" and "Solo" beside R1's reference-dash-name form "R1 - Acme".
        customers.addCustomer(new ResponseCustomer("", "R2"));
        customers.addCustomer(new ResponseCustomer("Solo", ""));
        assertEquals("ResponseCustomerList=> ; R1 - Acme; R2; Solo", readBack(customers).toString());

        ResponseDepartmentAccountList accounts = new ResponseDepartmentAccountList();
        accounts.add(new ResponseDepartmentAccount("4401", "Head Office"));
        ResponseDepartmentAccountList accountsBack = readBack(accounts);
        // Reading get(0) shows that the list comes back holding typed accounts whose names came
        // through their own readObject.
        assertEquals("Head Office", accountsBack.get(0).getAccountName());
        assertEquals("ResponseDepartmentAccountList=> ; 4401 - Head Office", accountsBack.toString());
    }

    @Test
    public void reportsFilesAndRepliesSurviveSerialization() throws Exception {
        // The fourth argument marks a dynamic report; the three-argument form used below for
        // "Usage" makes a plain one.
        ResponseReport report = new ResponseReport("7", "Sales", "2", true);
        report.setDynamicSQL("SELECT 1");
        report.setSelected(true);
        ResponseReportList reports = new ResponseReportList();
        reports.addReport(report);
        reports.addReport(new ResponseReport("8", "Usage", "3"));
        ResponseReportList reportsBack = readBack(reports);
        ResponseReport reportBack = reportsBack.getReport(0);
        assertEquals(Arrays.asList("7", "Sales", "2", "SELECT 1"), Arrays.asList(reportBack.getReportId(),
                reportBack.getReportActualName(), reportBack.getReportOrder(), reportBack.getDynamicSQL()));
        assertTrue(reportBack.isDynamicReport());
        // Selection is dropped, as it is for bills.
        assertFalse(reportBack.isSelected());
        // A dynamic report's name is its actual name with ".xls" appended, while the plain "Usage"
        // keeps its name unchanged.
        assertEquals("Sales.xls", reportBack.getReportName());
        assertEquals("Usage", reportsBack.getReport(1).getReportName());
        assertEquals("ResponseReportList=> ; Sales; Usage", reportsBack.toString());

        ResponseFile file = new ResponseFile();
        file.setPdfContent("pdf");
        file.setCsvContent("csv");
        ResponseFile fileBack = readBack(file);
        // DAT content was never set and reads back as null; only the two fields that were set
        // carry content.
        assertEquals(Arrays.asList("pdf", null, "csv"),
                Arrays.asList(fileBack.getPdfContent(), fileBack.getDatContent(), fileBack.getCsvContent()));
        // A file's toString is a fixed label that does not depend on its content.
        assertEquals("ResponseBillFile", fileBack.toString());

        // Holds every byte value from 0 to 255 once.
        byte[] pdf = new byte[256];
        for (int i = 0; i < pdf.length; i++) {
            pdf[i] = (byte) i;
        }
        file.setPdfContent(pdf);
        // Turning the returned string back into bytes with ISO-8859-1 must give the original 256
        // bytes, which needs a one-to-one mapping between bytes and characters.
        assertArrayEquals(pdf, readBack(file).getPdfContent().getBytes(StandardCharsets.ISO_8859_1));

        ResponseReturn ret = new ResponseReturn();
        // A fresh ResponseReturn starts with the unknown-exception code rather than null.
        assertEquals(ResponseReturn.RESPONSE_EXCEPTION_UNKNOWN, ret.getReturnCode());
        ret.setReturnCode("100");
        assertEquals("ResponseReturn=> Return Code: 100", readBack(ret).toString());

        ResponseSession session = new ResponseSession();
        session.setSessionCode("S2");
        session.setValid(true);
        assertEquals("ResponseSession=> Session Code: S2, Valid: true", readBack(session).toString());

        ResponseAuthenticateUser user = new ResponseAuthenticateUser();
        user.setSessionCode("S3");
        assertEquals("S3", readBack(user).getSessionCode());

        ResponseStringList strings = new ResponseStringList(Arrays.asList("a", "b"));
        // The prefix is "ResponseString", not the class name, followed by the size and then the
        // items.
        assertEquals("ResponseString=> Size: 2, a, b", readBack(strings).toString());
    }

    @Test
    public void sqlReportReadsBackColumnByColumn() throws Exception {
        ResponseSQLReport report = new ResponseSQLReport();
        report.setColumnNames(new ArrayList<String>(Arrays.asList("A", "B")));
        ArrayList<ArrayList<String>> values = new ArrayList<ArrayList<String>>();
        values.add(new ArrayList<String>(Arrays.asList("a1", "a2")));
        values.add(new ArrayList<String>(Arrays.asList("b1", "b2")));
        report.setColumnValues(values);
        ResponseSQLReport back = readBack(report);
        // Rows are counted from the values in each column: each inner list is one column, so two
        // columns of two values give two rows.
        assertEquals(2, back.getRowCount());
        // Each header is wrapped in " = " and each cell in " | ", rows run across the columns, a
        // newline comes before the header and a blank line at the end.
        assertEquals("\n = A =  = B = \n | a1 |  | b1 | \n | a2 |  | b2 | \n\n", back.toString());
    }

    @Test
    public void billFilePathAddsTheDepartmentUnlessItIsUndefined() {
        String undefined = ApplicationConstants.getStringValue("DB_TABLE_CUSTOMER_DEPARTMENT_UNDEFINED");
        // A department equal to the undefined marker adds nothing to the base path; any other
        // department is appended after a backslash.
        assertEquals("out", new ResponseBill("1", undefined, "1", "I").getFilePath("out"));
        assertEquals("out\\Sales", new ResponseBill("1", "Sales", "1", "I").getFilePath("out"));
    }

    @Test
    public void requestAndResponseStartWithTheDefaultTypes() {
        OCBCDesktopRequest request = new OCBCDesktopRequest();
        assertEquals(ApplicationConstants.getIntValue("REQUEST_TYPE_DEFAULT"), request.getType());
        request.addParam("USER_NAME", "u1");
        assertEquals("u1", request.getParams().get("USER_NAME"));
        // Both types start from constants looked up when the object is created, so the expected
        // values are read from ApplicationConstants as well.
        assertEquals(ApplicationConstants.getIntValue("RESPONSE_TYPE_DEFAULT"), new OCBCDesktopResponse().getType());
    }
}
