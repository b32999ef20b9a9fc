/*
 * Receives the ICC reader's asynchronous search result and turns it into a CardInfoEntity for the
 * caller's OnCardInfoListener. Each result first takes the lock of the owning action's
 * ReadCardAction. It is delivered only while that object's state is START_LISTENER, and the first
 * delivery switches the state to LISTENED, so later results sharing the object are only logged.
 * The delivering callback records its reader in DeviceServiceManager and maps the bundle's type
 * string to a CardTypeEnum. It then copies the serial and extra bytes, calls the listener and
 * drops this action's reference to the ReadCardAction.
 */
package com.dorsaza.upos.sdk.action.cardslot.sub;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.cardslot.ReadCardState;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.utils.common.ByteUtils;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardKeys;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListener$Stub;

/**
 * Wraps one search on one reader. ReadIccCardAction's execute creates a fresh instance for each
 * search, holding the owning action plus the reader and slot that the result will be tagged with.
 */
class ReadIccCardAction$OnSearchIccCardListenerWrapper extends OnSearchIccCardListener$Stub {
    final ReadIccCardAction action;
    private IccCardReader cardReader;
    private CardSlotTypeEnum slotType;

    public ReadIccCardAction$OnSearchIccCardListenerWrapper(ReadIccCardAction action, IccCardReader cardReader, CardSlotTypeEnum slotType) {
        super();
        this.action = action;
        this.cardReader = cardReader;
        this.slotType = slotType;
    }

    @Override
    public void onSearchResult(int retCode, Bundle bundle) throws RemoteException {
        Log.d("ReadInsertCardAction", "sync wait init done");
        // The state is checked and set under the lock on the shared ReadCardAction, so only one
        // reader's callback delivers a card. A null readCardAction would throw here.
        synchronized(action.readCardAction) {
            Log.d("ReadInsertCardAction", "sync init done");

            // Any state other than START_LISTENER means the search was not armed yet or another
            // callback already delivered, so the result is dropped without calling the listener.
            if (action.readCardAction.state != ReadCardState.START_LISTENER) {
                Log.d("ReadInsertCardAction", "callback not inited or called");
            } else {
                action.readCardAction.state = ReadCardState.LISTENED;

                // Stores the reader that reported this card in the DeviceServiceManager singleton
                // before the listener runs.
                DeviceServiceManager.getInstance().setIccCardReader(this.cardReader);

                //转换成UPOS的返回值
                CardInfoEntity cardInfoEntity = new CardInfoEntity();
                // Stays null when the bundle names a type that matches none of the branches below.
                // FALL_BACK is chosen only when the bundle is null, lacks the key or maps it to
                // null. Example: a string equal to CardTypeEnum.M1CARD.toString() yields M1CARD.
                CardTypeEnum cardTypeEnum = null;
                if (bundle != null && bundle.containsKey(IccCardKeys.CARD_TYPE_KEY) && bundle.getString(IccCardKeys.CARD_TYPE_KEY) != null) {
                    if (bundle.getString(IccCardKeys.CARD_TYPE_KEY).equals(CardTypeEnum.AT24CXX.toString())) {
                        cardTypeEnum = CardTypeEnum.AT24CXX;
                    } else if (bundle.getString(IccCardKeys.CARD_TYPE_KEY).equals(CardTypeEnum.AT88SC102.toString())) {
                        cardTypeEnum = CardTypeEnum.AT88SC102;
                    } else if (bundle.getString(IccCardKeys.CARD_TYPE_KEY).equals(CardTypeEnum.AT88SC1604.toString())) {
                        cardTypeEnum = CardTypeEnum.AT88SC1604;
                    } else if (bundle.getString(IccCardKeys.CARD_TYPE_KEY).equals(CardTypeEnum.AT88SC1608.toString())) {
                        cardTypeEnum = CardTypeEnum.AT88SC1608;
                    } else if (bundle.getString(IccCardKeys.CARD_TYPE_KEY).equals(CardTypeEnum.CPUCARD.toString())) {
                        cardTypeEnum = CardTypeEnum.CPUCARD;
                    } else if (bundle.getString(IccCardKeys.CARD_TYPE_KEY).equals(CardTypeEnum.FALL_BACK.toString())) {
                        cardTypeEnum = CardTypeEnum.FALL_BACK;
                    } else if (bundle.getString(IccCardKeys.CARD_TYPE_KEY).equals(CardTypeEnum.FELICA.toString())) {
                        cardTypeEnum = CardTypeEnum.FELICA;
                    } else if (bundle.getString(IccCardKeys.CARD_TYPE_KEY).equals(CardTypeEnum.M1CARD.toString())) {
                        cardTypeEnum = CardTypeEnum.M1CARD;
                    } else if (bundle.getString(IccCardKeys.CARD_TYPE_KEY).equals(CardTypeEnum.SLE44X2.toString())) {
                        cardTypeEnum = CardTypeEnum.SLE44X2;
                    } else if (bundle.getString(IccCardKeys.CARD_TYPE_KEY).equals(CardTypeEnum.SLE44X8.toString())) {
                        cardTypeEnum = CardTypeEnum.SLE44X8;
                    }
                } else {
                    cardTypeEnum = CardTypeEnum.FALL_BACK;
                }

                // The serial bytes are turned into text by ByteUtils.ascii2Str and used as the
                // card number; without them the card number is left unset.
                if (bundle != null && bundle.getByteArray(IccCardKeys.M1_SN_KEY) != null) {
                    cardInfoEntity.setCardNo(ByteUtils.ascii2Str(bundle.getByteArray(IccCardKeys.M1_SN_KEY)));
                }

                // Only containsKey is checked, so a key mapped to null stores null as the other
                // data.
                if (bundle != null && bundle.containsKey(IccCardKeys.CARD_OTHER_KEY)) {
                    cardInfoEntity.setCardOther(bundle.getByteArray(IccCardKeys.CARD_OTHER_KEY));
                }

                cardInfoEntity.setActuralEnterType(cardTypeEnum);
                cardInfoEntity.setmSlotType(this.slotType);
                // The listener runs while the lock is still held and receives retCode as passed
                // in, whatever its value.
                action.cardInfoListener.onCardInfo(retCode, cardInfoEntity);
                // Only this action's reference is cleared. The shared ReadCardAction keeps state
                // LISTENED, which is what turns away later results that lock on it.
                action.readCardAction = null;
            }
        }

    }
}
