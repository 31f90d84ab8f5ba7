/*
 * Holds app-wide settings in the Application object, which Android creates once per process before
 * any activity. Components reach that single instance to read or change the shared values. Each
 * field is set and read through a plain getter and setter pair, with no validation and no
 * persistence, so values last only as long as the process. Fields that no setter has touched keep
 * Java defaults: null for strings, 0 for numbers, false for flags. The three SOAP constants are
 * static and final and have getters only.
 */
package com.ralranex.scanbarIL0825DT30;

import android.app.Application;

/**
 * No synchronization is used, so reads and writes from threads other than the one that set a value
 * rely on the caller for ordering.
 */
public class GlobalClass extends Application {

    private String SNUM;
    private String UUID;
    private String WURL;
    /**
     * Stored as given; the setter accepts zero or negative values without checks.
     */
    private   int TimeOut;
    private   int QtyMax;
    /**
     * A plain float with no clamping, so any range the sound player expects must be enforced by
     * whoever calls the setter.
     */
    private float ButtonClickSoundLevel;
    private   boolean OperationResultSoundFlag;
    private   boolean QtyEnterFlag;
    private   boolean SuspendFlag;
    private   boolean EnableKBBCFlag;
    /**
     * Defaults to 0 until set, and the setter takes any int, including negative ones.
     */
    private   int KBBCInputMaxLen;
    private   boolean KBBCInputLetterCaseInsensitive;
    private   boolean KBBCInputWhiteSpace; // true - Enable whitespace input from KB
    private   boolean HideDigitalPanel;
    private   boolean BarcodeBeep; // true - Enable Beep by scan barcode

    // SOAP Constants
    private static final String NAMESPACE   = "http://tempuri.org/";
    /**
     * All three SOAP values are compile-time constants shared by every instance, so changing them
     * here changes every caller that reads them through the getters below.
     */
    private static final String SOAP_ACTION = "http://tempuri.org/ExchangeData";
    private static final String METHOD_NAME = "ExchangeData";


    // Getter and Setter Methods
    public String getSNUM() {
        return SNUM;
    }
    public   void setSNUM(String aSNUM){
        this.SNUM = aSNUM;
    }

    public String getUUID() {
        return UUID;
    }
    public   void setUUID(String aUUID){
        this.UUID = aUUID;
    }

    public String getWURL() {
        return WURL;
    }
    public   void setWURL(String aWURL){
        this.WURL = aWURL;
    }

    public int getTimeOut() {
        return TimeOut;
    }
    public   void setTimeOut(int aTimeOut){
        this.TimeOut = aTimeOut;
    }

    public int getQtyMax() {
        return QtyMax;
    }
    public   void setQtyMax(int aQtyMax){
        this.QtyMax = aQtyMax;
    }

    public float getButtonClickSoundLevel() {
        return ButtonClickSoundLevel;
    }
    public   void setButtonClickSoundLevel(float aButtonClickSoundLevel){ this.ButtonClickSoundLevel = aButtonClickSoundLevel; }

    public   boolean getOperationResultSoundFlag(){ return OperationResultSoundFlag;  }
    public   void setOperationResultSoundFlag(boolean aOperationResultSoundFlag){ OperationResultSoundFlag = aOperationResultSoundFlag; }

    public   boolean getQtyEnterFlag(){ return QtyEnterFlag;  }
    public   void setQtyEnterFlag(boolean aQtyEnterFlag){ this.QtyEnterFlag = aQtyEnterFlag; }

    public   boolean getSuspendFlag(){ return SuspendFlag;  }
    public   void setSuspendFlag(boolean aSuspendFlag){ this.SuspendFlag = aSuspendFlag; }

    public   boolean getEnableKBBCFlag(){ return EnableKBBCFlag;  }
    public   void setEnableKBBCFlag(boolean aEnableKBBCFlag){ this.EnableKBBCFlag = aEnableKBBCFlag; }
    /**
     * Instance getters return the static constants, letting callers read everything through the
     * Application object.
     */
    public   String getNAMESPACE(){ return NAMESPACE;  }
    public   String getSOAP_ACTION(){ return SOAP_ACTION;  }
    public   String getMETHOD_NAME(){ return METHOD_NAME;  }


    public   int getKBBCInputMaxLen(){ return KBBCInputMaxLen;  }
    public   void setKBBCInputMaxLen(int aKBBCInputMaxLen){ this.KBBCInputMaxLen = aKBBCInputMaxLen; }

    public   boolean getKBBCInputLetterCaseInsensitive(){ return KBBCInputLetterCaseInsensitive;  }
    public   void setKBBCInputLetterCaseInsensitive(boolean aKBBCInputLetterCaseInsensitive){ this.KBBCInputLetterCaseInsensitive = aKBBCInputLetterCaseInsensitive; }
    
    public   boolean getKBBCInputWhiteSpace(){ return KBBCInputWhiteSpace;  }
    public   void setKBBCInputWhiteSpace(boolean aKBBCInputWhiteSpace){ this.KBBCInputWhiteSpace = aKBBCInputWhiteSpace; }

    public   boolean getHideDigitalPanel(){ return HideDigitalPanel;  }
    public   void setHideDigitalPanel(boolean aHideDigitalPanel){ this.HideDigitalPanel = aHideDigitalPanel; }

    public   boolean getBarcodeBeep(){ return BarcodeBeep;  }
    public   void setBarcodeBeep(boolean aBarcodeBeep){ this.BarcodeBeep = aBarcodeBeep; }

}
