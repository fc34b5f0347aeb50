/*
 * Declares the Realm accessor pairs for a workspace record, with the same localId, identityId, id,
 * userAccountId and name fields as Contact, plus a mesh key, a color code, a membership flag and
 * an account name.
 */
package io.realm;

public interface com_garmevo_sw_model_entities_WorkspaceRealmProxyInterface {
    public String realmGet$localId();
    public void realmSet$localId(String value);
    public String realmGet$identityId();
    public void realmSet$identityId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$userAccountId();
    public void realmSet$userAccountId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Stored as a raw byte array; nothing here checks its length or content.
     */
    public byte[] realmGet$meshKey();
    public void realmSet$meshKey(byte[] value);
    public int realmGet$standardColorCode();
    public void realmSet$standardColorCode(int value);
    public boolean realmGet$isMemberOf();
    public void realmSet$isMemberOf(boolean value);
    public String realmGet$workspaceId();
    public void realmSet$workspaceId(String value);
    public String realmGet$userAccountName();
    public void realmSet$userAccountName(String value);
}
