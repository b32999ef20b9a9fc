/*
 * Starts an asynchronous card search on one ICC or contactless reader chosen by slot type, asking
 * only for the requested card types. execute picks the reader, hands it a fresh
 * ReadIccCardAction$OnSearchIccCardListenerWrapper and returns at once. The card arrives later
 * through that wrapper, which uses the package-private readCardAction and cardInfoListener fields.
 * mRet, inherited from Action, tells the caller what happened: null when a search was started or
 * the slot type was unsupported, and the slot type itself when its reader was unavailable.
 */
package com.dorsaza.upos.sdk.action.cardslot.sub;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.cardslot.ReadCardAction;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

import java.util.Set;

public class ReadIccCardAction extends Action {
    private final String logTag = "ReadInsertCardAction";
    private CardSlotTypeEnum slotType;
    private int timeout;
    /**
     * Used by the wrapper as the lock and state holder that lets only one result through; the
     * wrapper sets this field to null after delivering a card.
     */
    ReadCardAction readCardAction;
    OnCardInfoListener cardInfoListener;
    /**
     * Type names handed to the reader, built once in the constructor.
     */
    private String[] cardTypes;

    public ReadIccCardAction(int timeout, OnCardInfoListener listener, CardSlotTypeEnum cardSlotTypeEnum, Set<CardTypeEnum> cardTypes, ReadCardAction readCardAction) {
        this.timeout = timeout;
        this.cardInfoListener = listener;
        this.readCardAction = readCardAction;
        this.slotType = cardSlotTypeEnum;

        // The array follows the set's iteration order. A null set throws NullPointerException
        // here, and an empty set gives an empty array.
        this.cardTypes = new String[cardTypes.size()];
        int index = 0;
        for (CardTypeEnum cardType : cardTypes) {
            this.cardTypes[index] = cardType.toString();
            Log.d(logTag, "mCardType:" + this.cardTypes[index]);
            index++;
        }
        Log.d(logTag, "mCardTypes size:" + this.cardTypes.length);
    }


    @Override
    public void execute(String action) throws CallServiceException {
        try {
            IccCardReader iccCardReader = null;
            // Reset first so a repeated execute does not report the previous outcome.
            mRet = null;

            switch (slotType) {
                case ICC1:
                    // Slot-to-reader index mapping, also used in SetIccConfigAction: ICC1 is 1,
                    // ICC2 is 2, ICC3 is 3 and RF is 7.
                    iccCardReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(1);
                    if (iccCardReader != null) {
                        iccCardReader.searchCard(
                                new ReadIccCardAction$OnSearchIccCardListenerWrapper(this, iccCardReader, slotType),
                                timeout, cardTypes);
                    } else {
                        // Returning the slot type instead of null is how the caller learns that
                        // this slot's reader could not be obtained.
                        mRet = slotType;
                    }
                    break;

                case ICC2:
                    iccCardReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(2);
                    if (iccCardReader != null) {
                        iccCardReader.searchCard(
                                new ReadIccCardAction$OnSearchIccCardListenerWrapper(this, iccCardReader, slotType),
                                timeout, cardTypes);
                    } else {
                        mRet = slotType;
                    }
                    break;

                case ICC3:
                    iccCardReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(3);
                    if (iccCardReader != null) {
                        iccCardReader.searchCard(
                                new ReadIccCardAction$OnSearchIccCardListenerWrapper(this, iccCardReader, slotType),
                                timeout, cardTypes);
                    } else {
                        mRet = slotType;
                    }
                    break;

                case RF:
                    iccCardReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(7);
                    if (iccCardReader != null) {
                        iccCardReader.searchCard(
                                new ReadIccCardAction$OnSearchIccCardListenerWrapper(this, iccCardReader, slotType),
                                timeout, cardTypes);
                    } else {
                        mRet = slotType;
                    }
                    break;
                default:
                    // Other slot types start no search and leave mRet null, the same value as a
                    // successful start.
                    Log.e(logTag, "error ic slot type : " + slotType);
                    break;
            }
        } catch (RemoteException e) {
            Log.d(logTag, "searchcard with remote exception", e);
            // The RemoteException is logged and replaced, so callers only see
            // CallServiceException.
            throw new CallServiceException();
        }
    }
}
