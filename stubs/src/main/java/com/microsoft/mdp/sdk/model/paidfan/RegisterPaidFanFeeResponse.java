// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.paidfan;

public class RegisterPaidFanFeeResponse implements java.io.Serializable {
    private Float cuota;
    private Float cuotaCapta;
    private java.util.List<com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanDiscount> descuentos;
    private String paymentData;
    private String residenceCountry;
    private Integer respuesta;

    public Float getCuota() {
        return cuota;
    }

    public void setCuota(Float cuota) {
        this.cuota = cuota;
    }

    public Float getCuotaCapta() {
        return cuotaCapta;
    }

    public void setCuotaCapta(Float cuotaCapta) {
        this.cuotaCapta = cuotaCapta;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanDiscount> getDescuentos() {
        return descuentos;
    }

    public void setDescuentos(java.util.List<com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanDiscount> descuentos) {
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

    public Integer getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(Integer respuesta) {
        this.respuesta = respuesta;
    }

}
