// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.paidfan;

public class RegisterPaidFanFeeResponse implements java.io.Serializable {
    private Integer cuota;
    private Integer cuotaCapta;
    private java.util.List<String> descuentos;
    private String paymentData;
    private String residenceCountry;
    private String respuesta;

    public Integer getCuota() {
        return cuota;
    }

    public void setCuota(Integer cuota) {
        this.cuota = cuota;
    }

    public Integer getCuotaCapta() {
        return cuotaCapta;
    }

    public void setCuotaCapta(Integer cuotaCapta) {
        this.cuotaCapta = cuotaCapta;
    }

    public java.util.List<String> getDescuentos() {
        return descuentos;
    }

    public void setDescuentos(java.util.List<String> descuentos) {
        this.descuentos = descuentos;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public String getResidenceCountry() {
        return residenceCountry;
    }

    public void setResidenceCountry(String residenceCountry) {
        this.residenceCountry = residenceCountry;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

}
