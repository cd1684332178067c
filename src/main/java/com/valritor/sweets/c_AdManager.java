/*
 * Fetches a JSON config from a remote data URL, applies its global game settings and keeps its
 * list of ads, then picks which ad to show. p_init sends the GET request, and
 * p_OnHttpRequestComplete hands a successful response to p_parseData, which sets m__isReady once
 * an ad array has been read. After that, p_chooseNextAd selects m_nextAd and the getters read
 * title, text, icon, reward and app id from it. Clicks and snoozes are stored as per-ad skip
 * counts in the shared preferences, which p_chooseNextAd counts down.
 */
package com.valritor.sweets;

class c_AdManager implements c_IOnHttpRequestComplete
{
    /**
     * dataName is appended to the static m_dataURL to form the request URL.
     */
    public final c_AdManager m_AdManager_new(String dataName)
    {
        m_dataName = dataName;
        return this;
    }

    /**
     * Each call sends a new request and keeps it in m_requests; the returned id is a counter that
     * gives 0 on the first call, since the field starts at -1.
     */
    public final int p_init()
    {
		m_requestId++;
		c_HttpRequest request = (new c_HttpRequest()).m_HttpRequest_new2("GET", m_dataURL + m_dataName, this);
        m_requests.p_Add4(request);
        request.p_Send();
        return m_requestId;
    }

    /**
     * An ad is usable only with a non-empty appId plus a title and a text in the current UI
     * language, read from keys such as title_ followed by the language id.
     */
    public final boolean p_isValidAd(c_JSONObject ad)
    {
        if(ad.p_GetItem2("appId", "").length() == 0)
        {
            return false;
        }
        if(ad.p_GetItem2((new StringBuilder()).append("title_").append(String.valueOf(bb_director.g_uiLanguageId)).toString(), "").length() == 0)
        {
            return false;
        }
        return ad.p_GetItem2((new StringBuilder()).append("text_").append(String.valueOf(bb_director.g_uiLanguageId)).toString(), "").length() != 0;
    }

    /**
     * Returns false until data has been parsed. Otherwise keeps the valid ad with the highest
     * priority; the comparison is strict, so ties keep the earlier ad and an ad without a priority
     * (default -1) never wins. m_nextAd keeps its old value when nothing is chosen.
     */
    public final boolean p_chooseNextAd()
    {
        if(!m__isReady)
        {
            return false;
        }
        int index = -1;
        int bestPriority = -1;
        boolean prefsChanged = false;
        for(int i = 0; i < m_ads.p_Size(); i++)
		{
            c_JSONObject ad = m_ads.p_Get2(i);
            String adId = ad.p_GetItem2("adId", "");
            if(adId.length() == 0) continue;
            // clicked or snoozed ads count down their stored value instead of being shown
			int skipCount = bb_director.g_sharedPreferences.p_GetItem3(adId, 0);
            if(skipCount > 0)
            {
                // A snoozed ad (value 5) is skipped on the next five calls, counting 5, 4, 3, 2, 1
                // down to 0, and can be chosen on the sixth.
                bb_director.g_sharedPreferences.p_AddPrim2(adId, skipCount - 1);
                prefsChanged = true;
                continue;
            }
            int priority = ad.p_GetItem3("priority", -1);
            if(priority > bestPriority && p_isValidAd(ad))
            {
                index = i;
                bestPriority = priority;
            }
        }

        // Preferences are written once after the loop, and only if a count changed.
        if(prefsChanged)
        {
            bb_director.g_sharedPreferences.p_commit(false);
        }
        if(index >= 0)
        {
            m_nextAd = m_ads.p_Get2(index);
            return true;
        } else
        {
            return false;
        }
    }

    public final String p_adTitle()
    {
        if(m_nextAd != null)
        {
            return m_nextAd.p_GetItem2((new StringBuilder()).append("title_").append(bb_director.g_uiLanguageId).toString(), "");
        } else
        {
            return "";
        }
    }

    public final String p_adText()
    {
        if(m_nextAd != null)
        {
            return m_nextAd.p_GetItem2((new StringBuilder()).append("text_").append(bb_director.g_uiLanguageId).toString(), "");
        } else
        {
            return "";
        }
    }

    public final String p_iconUrl()
    {
        if(m_nextAd != null)
        {
            String icon = m_nextAd.p_GetItem2("icon", "");
            if(icon.length() == 0)
            {
                return "";
            }
            // relative icon paths are resolved against the data URL
            if(!icon.toLowerCase().startsWith("http"))
            {
                icon = m_dataURL + icon;
            }
            return icon;
        } else
        {
            return "";
        }
    }

    public final boolean p_isReady()
    {
        return m__isReady;
    }

    /**
     * Reward coins of the chosen ad; 0 when the ad has none or no ad is chosen.
     */
    public final int p_adCoins()
    {
        if(m_nextAd != null)
        {
            return m_nextAd.p_GetItem3("reward", 0);
        } else
        {
            return 0;
        }
    }

    public final String p_appId()
    {
        if(m_nextAd != null)
        {
            return m_nextAd.p_GetItem2("appId", "");
        } else
        {
            return "";
        }
    }

    /**
     * Stores a skip count of 10000 for the chosen ad and commits at once; the fallback key "ad_id"
     * only applies to an ad without adId, which p_chooseNextAd never picks.
     */
    public final void p_setAdClicked()
    {
        if(m_nextAd != null)
        {
            bb_director.g_sharedPreferences.p_AddPrim2(m_nextAd.p_GetItem2("adId", "ad_id"), 10000);
            bb_director.g_sharedPreferences.p_commit(false);
        }
    }

    /**
     * Same as p_setAdClicked with a count of 5, so the ad returns after five selections.
     */
    public final void p_snoozeAd()
    {
        if(m_nextAd != null)
        {
            bb_director.g_sharedPreferences.p_AddPrim2(m_nextAd.p_GetItem2("adId", "ad_id"), 5);
            bb_director.g_sharedPreferences.p_commit(false);
        }
    }

    public final void p_parseData(String data)
    {
        // strip the byte order mark before parsing
        data = bb_std_lang.replace(data, String.valueOf('\uFEFF'), "");
        c_JSONDataItem item = c_JSONData.m_ReadJSON(data);
        // A data type of -1 marks a failed parse; nothing is changed and m__isReady keeps its
        // value.
        if(item.m_dataType == -1)
        {
            bb_std_lang.print("JSON error parsing cloud config data");
            return;
        }
        m_rawAdData = bb_std_lang.as(c_JSONObject.class, item);
        // Each setting overrides its global only when its key is present, with the current value
        // as the default.
        if(m_rawAdData.m_values.p_Contains("ratingMode"))
        {
            GameGlobals.g_ratingInvitationMode = m_rawAdData.p_GetItem3("ratingMode", GameGlobals.g_ratingInvitationMode);
        }
        if(m_rawAdData.m_values.p_Contains("adFrequency"))
        {
            GameGlobals.g_interstitialFrequency = m_rawAdData.p_GetItem3("adFrequency", GameGlobals.g_interstitialFrequency);
        }
        if(m_rawAdData.m_values.p_Contains("firstAdIn"))
        {
            GameGlobals.g_interstitialCountdown = m_rawAdData.p_GetItem3("firstAdIn", GameGlobals.g_interstitialCountdown);
        }
        if(m_rawAdData.m_values.p_Contains("networkAds"))
        {
            GameGlobals.g_isNetworkAdsEnabled = m_rawAdData.p_GetItem5("networkAds", GameGlobals.g_isNetworkAdsEnabled);
        }
        if(m_rawAdData.m_values.p_Contains("startCoins"))
        {
            c_Data.m_START_COINS = m_rawAdData.p_GetItem3("startCoins", c_Data.m_START_COINS);
        }
        if(m_rawAdData.m_values.p_Contains("periodicBonus"))
        {
            c_Data.m_PERIODIC_BONUS = m_rawAdData.p_GetItem3("periodicBonus", c_Data.m_PERIODIC_BONUS);
        }
        if(m_rawAdData.m_values.p_Contains("bonusFreq"))
        {
            c_Data.m_PERIODIC_BONUS_FREQ = m_rawAdData.p_GetItem3("bonusFreq", c_Data.m_PERIODIC_BONUS_FREQ);
        }
        // The settings above are applied even when the ad list is missing or unreadable.
        if(!m_rawAdData.m_values.p_Contains("ads"))
        {
            bb_std_lang.print("No ad data found");
            return;
        }
        c_JSONArray adArray = bb_std_lang.as(c_JSONArray.class, m_rawAdData.p_GetItem("ads"));
        if(adArray == null)
        {
            bb_std_lang.print("Cannot read ad data array");
            return;
        }
        // A fresh list replaces the ads of any earlier response, so repeated responses don't pile
        // up entries.
        m_ads = new c_ArrayList11();
        m_ads.m_ArrayList_new();
        c_Enumerator enumerator = adArray.m_values.p_ObjectEnumerator();
        do
        {
            if(!enumerator.p_HasNext())
            {
                break;
            }
            c_JSONDataItem adItem = enumerator.p_NextObject();
            c_JSONObject ad = bb_std_lang.as(c_JSONObject.class, adItem);
            m_ads.p_Add9(ad);
        } while(true);
        m__isReady = true;
    }

    /**
     * Runs for every finished request, successful or not.
     */
    @Override
    public final void p_OnHttpRequestComplete(c_HttpRequest request)
    {
		int requestIndex = 0;
        for(int i = 0; i < m_requests.p_Size(); i++)
        {
            if(m_requests.p_Get2(i) == request)
            {
                // The slot is set to null rather than removed so other pending requests keep their
                // indexes; a request not found is reported as index 0.
                m_requests.p_Set4(i, null);
                requestIndex = i;
                break;
            }
        }
        if(request.p_Status() != 200)
        {
            bb_std_lang.print((new StringBuilder()).append("Error in req:").append(String.valueOf(requestIndex))
.append(" status: ").append(String.valueOf(request.p_Status())).toString());
        } else
        {
            p_parseData(request.p_ResponseText());
        }
        // Called for failed requests too, after any settings above have been applied.
        c_Data.m_setFirstBonusAlarm();
    }

    public final c_AdManager m_AdManager_new2()
    {
        return this;
    }

    c_AdManager()
    {
        m_dataName = "";
        m_requestId = -1;
        m_requests = new c_ArrayList5().m_ArrayList_new();
        m__isReady = false;
        m_ads = null;
        m_nextAd = null;
        m_rawAdData = null;
    }

    /**
     * Base URL shared by all managers, prepended to dataName and to relative icon paths.
     */
    static String m_dataURL;
    String m_dataName;
    int m_requestId;
    c_ArrayList5 m_requests;
    boolean m__isReady;
    c_ArrayList11 m_ads;
    c_JSONObject m_nextAd;
    c_JSONObject m_rawAdData;
}
