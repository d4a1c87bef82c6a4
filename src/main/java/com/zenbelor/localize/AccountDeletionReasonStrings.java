/*
 * Lists the reasons a user can pick when deleting an account. Each reason has a localized string
 * id and a fixed English text, read through getStringResource and getEnglishString.
 */
package com.zenbelor.localize;

import localization.LocalizedStringIds;

public enum AccountDeletionReasonStrings {
    /**
     * The leading numbers run 1 to 4 and then jump to 100 for OTHER, but no field or getter
     * exposes them.
     */
    STUDENT(1, LocalizedStringIds.deletion_reason_student, "I am a student."),
    HAVE_ANOTHER_EDUCATOR_ACCOUNT(2, LocalizedStringIds.deletion_reason_another_educator_account, "I have another Educator account."),
    RETIRING_OR_CHANGING_SCHOOLS(3, LocalizedStringIds.deletion_reason_retiring_or_changing_schools, "I am retiring or changing schools."),
    DID_NOT_USE_ACCOUNT(4, LocalizedStringIds.deletion_reason_did_not_use_account, "I did not use my account."),
    OTHER(100, LocalizedStringIds.deletion_reason_other, "Other");
    
    /**
     * The English text is kept beside the resource id, for example "Other" for OTHER.
     */
    private final String englishString;
    private final int stringResource;

    // The id is accepted but not kept.
    AccountDeletionReasonStrings(int id, int stringResource, String englishString) {
        this.stringResource = stringResource;
        this.englishString = englishString;
    }

    public final String getEnglishString() {
        return this.englishString;
    }

    public final int getStringResource() {
        return this.stringResource;
    }
}
