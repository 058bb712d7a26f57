/*
 * Serializable result of findTransfers for one pair of lines. It holds the name "A换乘B", the shared
 * station or stations joined by " 或者 ", and the formatted plan text built from them.
 */
package com.alronor.busline.meta;

import java.io.Serializable;

public final class TransferInfo implements Serializable {

    private String station;

    private String transferName;

    private String plan;


    public final String getStation() {
        return station;
    }


    public final void setStation(String station) {
        this.station = station;
    }


    public final String getTransferName() {
        return transferName;
    }


    public final void setTransferName(String transferName) {
        this.transferName = transferName;
    }


    public final String getPlan() {
        return plan;
    }


    public final void setPlan(String plan) {
        this.plan = plan;
    }


}
