/*
 * Carries file content for a bill response as three strings, one each for PDF, DAT and CSV data,
 * plus constants naming those file types and two availability codes. PDF content can also be set
 * from bytes: that setter passes them to ApplicationUtil.printBytes and then stores them as an
 * ISO-8859-1 string, so binary content survives as text. All three strings are serialized in a
 * fixed order after the session code.
 */
package com.cs.ocbc.common.dao;

import com.cs.ocbc.common.util.ApplicationUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class ResponseFile extends ResponseObject implements Serializable {

    /**
     * The type labels and the 0/1 availability codes are public constants for callers; nothing in
     * this class reads them.
     */
    public static final String FILE_TYPE_PDF = "PDF";
    public static final String FILE_TYPE_DAT = "DAT";
    public static final String FILE_TYPE_CSV = "CSV";
    public static final int DATA_UNAVAILABLE = 0;
    public static final int DATA_AVAILABLE = 1;
    private String pdfContent = null;
    private String datContent = null;
    private String csvContent = null;

    /**
     *
     * @return pdfContent
     */
    public String getPdfContent() {
        return pdfContent;
    }

    /**
     *
     * @param pdfContent
     */
    public void setPdfContent(String pdfContent) {
        this.pdfContent = pdfContent;
    }

    /**
     * Each byte becomes one ISO-8859-1 char, so getPdfContent().getBytes(StandardCharsets.ISO_8859_1)
     * gives the bytes back.
     *
     * @param barr
     */
    public void setPdfContent(byte[] barr) {
        ApplicationUtil.printBytes(barr);
        this.pdfContent = new String(barr, StandardCharsets.ISO_8859_1);
    }

    @Override
    public String toString() {
        return "ResponseBillFile";
    }

    /**
     * The order pdf, dat, csv must match readObject; any of the three may be null and is then
     * written as null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(pdfContent);
        out.writeObject(datContent);
        out.writeObject(csvContent);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        pdfContent = (String) in.readObject();
        datContent = (String) in.readObject();
        csvContent = (String) in.readObject();
    }

    /**
     * @return the datContent
     */
    public String getDatContent() {
        return datContent;
    }

    /**
     * @param datContent the datContent to set
     */
    public void setDatContent(String datContent) {
        this.datContent = datContent;
    }

    /**
     * @return the csvContent
     */
    public String getCsvContent() {
        return csvContent;
    }

    /**
     * @param csvContent the csvContent to set
     */
    public void setCsvContent(String csvContent) {
        this.csvContent = csvContent;
    }
}
