package bottomsheet.internal

/**
 * Event a BottomSheetState sends to its collector: show, hide or update the sheet.
 */
interface BottomSheetEvent
