/*
 * Holds one bill's account, department, sequence and invoice identifiers, plus flags for
 * selection, PDF or Excel download and error listing. Only the four identifiers go through Java
 * serialization: writeObject writes them and readObject reads them back in the same order, after
 * ResponseObject has handled its session code. getFilePath builds a per-department folder path
 * from a base path, and toString shows just the invoice number.
 */
package com.cs.ocbc.common.dao;

import com.cs.ocbc.common.util.ApplicationConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ResponseBill extends ResponseObject implements Serializable {

    private String accountNumber;
    private String departmentName;
    private String billSequence;
    private String invoiceNumber;
    /**
     * These four flags are not written by writeObject, so a deserialized bill has all of them
     * false: field initializers do not run on deserialization, and readObject never sets the
     * flags.
     */
    private boolean selected = false;
    private boolean downloadPDF = false;
    private boolean downloadExcel = false;
    private boolean errorListed = false;

    public ResponseBill(String an, String dn, String bs, String in) {
        this.accountNumber = an;
        this.departmentName = dn;
        this.billSequence = bs;
        this.invoiceNumber = in;
    }

    /**
     * @return the accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Returns the base path unchanged when the department equals the configured
     * undefined-department value. Otherwise it appends the configured separator and the department
     * name, so base "out" and department "Sales" give "out" + separator + "Sales". departmentName
     * must be non-null, since equals is called on it.
     */
    public String getFilePath(String path) {
        if (departmentName.equals(ApplicationConstants.getStringValue("DB_TABLE_CUSTOMER_DEPARTMENT_UNDEFINED"))) {
            return path;
        } else {
            return path + ApplicationConstants.getStringValue("FILE_SEPERATOR") + departmentName;
        }
    }

    /**
     * @param accountNumber the accountNumber to set
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * @return the billSequence
     */
    public String getBillSequence() {
        return billSequence;
    }

    /**
     * @param billSequence the billSequence to set
     */
    public void setBillSequence(String billSequence) {
        this.billSequence = billSequence;
    }

    /**
     * @return the invoiceNumber
     */
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * @param invoiceNumber the invoiceNumber to set
     */
    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * The write order here must match readObject exactly, so a new field has to be added at the
     * same position in both.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(accountNumber);
        out.writeObject(departmentName);
        out.writeObject(billSequence);
        out.writeObject(invoiceNumber);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        accountNumber = (String) in.readObject();
        departmentName = (String) in.readObject();
        billSequence = (String) in.readObject();
        invoiceNumber = (String) in.readObject();
    }

    @Override
    public String toString() {
        return invoiceNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDownloadPDF() {
        return downloadPDF;
    }

    public void setDownloadPDF(boolean downloadPDF) {
        this.downloadPDF = downloadPDF;
    }

    public boolean isDownloadExcel() {
        return downloadExcel;
    }

    public void setDownloadExcel(boolean downloadExcel) {
        this.downloadExcel = downloadExcel;
    }

    public void setErrorListed(boolean errorListed) {
        this.errorListed = errorListed;
    }

    public boolean isErrorListed() {
        return errorListed;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
