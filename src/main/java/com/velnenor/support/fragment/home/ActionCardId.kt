/*
 * Identifies which action a card in ActionCardsAdapter stands for.
 */
package com.velnenor.support.fragment.home

enum class ActionCardId {
    RESTART_ACTION,
    SOFTWARE_UPDATE, SAFE_MODE_ACTION, BACKUP_AND_RESET,
}
