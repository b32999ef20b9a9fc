/*
 * Groups three string key constants so callers share one spelling of each.
 */
package com.dorsaza.upos.uapi.device.reader.icc;

public class IccCardKeys {
    public static final String CARD_OTHER_KEY = "CardOther";
    public static final String CARD_TYPE_KEY = "CardType";
    public static final String M1_SN_KEY = "m1_sn";
}
