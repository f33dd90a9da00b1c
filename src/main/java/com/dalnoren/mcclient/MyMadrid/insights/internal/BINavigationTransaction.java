/*
 * Mutable holder describing one navigation, from a source view, section and subsection to a target
 * view. Every field starts as an empty string. The constructors set only the "from" side and the
 * trigger, turning nulls into empty strings. The "to" side is filled only through setters, which
 * store whatever they are given, including null. toString renders a tab-separated multi-line
 * summary for reading in logs.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

public class BINavigationTransaction {

    /**
     * The empty defaults mean a fresh instance holds no nulls until a setter passes one in.
     */
    private String triggeredBy = "";
    private String fromView = "";
    private String fromSection = "";
    private String fromSubsection = "";
    private String fromParams = "";
    private String fromPosition = "";
    private String toView = "";
    private String toSection = "";
    private String toSubsection = "";
    private String toParams = "";


    public BINavigationTransaction() {}
    /**
     * Delegates with null params and position, which the full constructor turns into empty
     * strings.
     */
    public BINavigationTransaction(String triggeredBy, String fromView, String fromSection, String fromSubsection) {
        this(triggeredBy, fromView, fromSection, fromSubsection, null, null);
    }
    public BINavigationTransaction(String triggeredBy, String fromView, String fromSection, String fromSubsection,
                                   String fromParams,  String fromPosition) {
        // Each null argument becomes "", so the getters for these six fields return non-null right
        // after construction.
        this.triggeredBy = triggeredBy != null ? triggeredBy : "";
        this.fromView = fromView != null ? fromView : "";
        this.fromSection = fromSection != null ? fromSection : "";
        this.fromSubsection = fromSubsection != null ? fromSubsection : "";
        this.fromParams = fromParams != null ? fromParams : "";
        this.fromPosition = fromPosition != null ? fromPosition : "";
    }

    public String getTriggeredBy() {
        return triggeredBy;
    }

    /**
     * Setters do not normalise, so passing null here makes getTriggeredBy return null.
     */
    public void setTriggeredBy(String triggeredBy) {
        this.triggeredBy = triggeredBy;
    }

    public String getFromView() {
        return fromView;
    }

    public void setFromView(String fromView) {
        this.fromView = fromView;
    }

    public String getFromSection() {
        return fromSection;
    }

    public void setFromSection(String fromSection) {
        this.fromSection = fromSection;
    }

    public String getFromSubsection() {
        return fromSubsection;
    }

    public void setFromSubsection(String fromSubsection) {
        this.fromSubsection = fromSubsection;
    }

    public String getFromParams() {
        return fromParams;
    }

    public void setFromParams(String fromParams) {
        this.fromParams = fromParams;
    }

    public String getFromPosition() {
        return fromPosition;
    }

    public void setFromPosition(String fromPosition) {
        this.fromPosition = fromPosition;
    }

    public String getToView() {
        return toView;
    }

    public void setToView(String toView) {
        this.toView = toView;
    }

    public String getToSection() {
        return toSection;
    }

    public void setToSection(String toSection) {
        this.toSection = toSection;
    }

    public String getToSubsection() {
        return toSubsection;
    }

    public void setToSubsection(String toSubsection) {
        this.toSubsection = toSubsection;
    }

    public String getToParams() {
        return toParams;
    }

    public void setToParams(String toParams) {
        this.toParams = toParams;
    }

    @Override
    public String toString() {
        // The summary leaves out fromSubsection, fromPosition and toSubsection. Any field set to
        // null prints as "null".
        return "------ NavigationTransaction ------\n\n" +
                "Trigger\t\t" + triggeredBy + "\n" +
                "From\t\t" + fromView + "\n" +
                "FromSection\t\t" + fromSection + "\n" +
                "FromParams\t\t" + fromParams + "\n" +
                "ToView\t\t" + toView + "\n" +
                "ToSection\t\t" + toSection + "\n" +
                "ToParams\t\t" + toParams;

    }

}
