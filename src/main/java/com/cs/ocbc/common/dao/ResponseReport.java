/*
 * Describes one report by id, name and order, with a selection flag and a dynamic flag for reports
 * that may carry an SQL string. Serialization writes the id, name and order, then the dynamic flag
 * as a primitive boolean, then the SQL, and readObject reads them back in that order.
 * getReportName appends ".xls" for dynamic reports, while getReportActualName and toString return
 * the stored name unchanged.
 */
package com.cs.ocbc.common.dao;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ResponseReport extends ResponseObject implements Serializable {

    private String reportName;
    private String reportOrder;
    private String reportId;
    /**
     * selected is not serialized, so it comes back false after a round trip.
     */
    private boolean selected;
    private boolean dynamicReport;
    private String dynamicSQL;

    /**
     * Shorthand for a non-dynamic report: it delegates with the dynamic flag set to false.
     */
    public ResponseReport(String reportId, String reportName, String reportOrder) {
        this(reportId, reportName, reportOrder, false);
    }
    
    public ResponseReport(String reportId, String reportName, String reportOrder, boolean dr) {
        this.reportId = reportId;
        this.reportName = reportName;
        this.reportOrder = reportOrder;
        this.dynamicReport = dr;
    }

    public String getReportActualName() {
        return reportName;
    }

    /**
     * @return the reportName
     */
    public String getReportName() {
        // For a report stored as "Sales", this returns "Sales.xls" when the report is dynamic and
        // "Sales" otherwise. Callers that need the stored name regardless of the flag use
        // getReportActualName.
        if(dynamicReport) {
            return reportName + ".xls";
        } else {
            return reportName;
        }
    }

    /**
     * @param reportName the reportName to set
     */
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    /**
     * @return the reportOrder
     */
    public String getReportOrder() {
        return reportOrder;
    }

    /**
     * @param reportOrder the reportOrder to set
     */
    public void setReportOrder(String reportOrder) {
        this.reportOrder = reportOrder;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(reportId);
        out.writeObject(reportName);
        out.writeObject(reportOrder);
        // writeBoolean must pair with readBoolean, not readObject, because the flag is written as
        // a primitive.
        out.writeBoolean(dynamicReport);
        out.writeObject(dynamicSQL);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        reportId = (String) in.readObject();
        reportName = (String) in.readObject();
        reportOrder = (String) in.readObject();
        dynamicReport = in.readBoolean();
        dynamicSQL = (String) in.readObject();
    }

    @Override
    public String toString() {
        return reportName;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDynamicReport() {
        return dynamicReport;
    }

    public void setDynamicReport(boolean dynamicReport) {
        this.dynamicReport = dynamicReport;
    }

    public String getDynamicSQL() {
        return dynamicSQL;
    }

    public void setDynamicSQL(String dynamicSQL) {
        this.dynamicSQL = dynamicSQL;
    }
}
