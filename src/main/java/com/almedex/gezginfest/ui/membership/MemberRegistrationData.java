/*
 * Serializable holder for the phone, email and optional Facebook token carried between screens in
 * an Intent extra.
 */
package com.almedex.gezginfest.ui.membership;

import java.io.Serializable;

public class MemberRegistrationData implements Serializable {
    public String userPhone;
    public String userEmail;
    public String fbToken;
}
