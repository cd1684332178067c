package com.valritor.sweets;

class bb_purchasemanager {
    /**
     * The game's one purchase manager, made by c_GameActivity at start.
     */
    static c_PurchaseManager g_purchaseManager;
}
