/*
 * Declares a get/set pair for each stored field of the file metadata model. Identifiers, name,
 * MIME type, URI and transfer type are strings, the size is a long and the upload flag is a
 * boolean.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor pairs for the file metadata model. This class is not listed in
 * AldanexCoreRealmObjectsMediator, so that mediator's class checks reject it.
 */
public interface com_garmevo_somewearcore_filesharing_model_FileMetadataRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$fileMetadataId();
    public void realmSet$fileMetadataId(String value);
    public String realmGet$fileWorkspaceId();
    public void realmSet$fileWorkspaceId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public long realmGet$fileSizeBytes();
    public void realmSet$fileSizeBytes(long value);
    public String realmGet$uriValue();
    public void realmSet$uriValue(String value);
    public String realmGet$transferType();
    public void realmSet$transferType(String value);
    public boolean realmGet$isFileUploaded();
    public void realmSet$isFileUploaded(boolean value);
    /**
     * Both timestamps are Date references, so either can be null, unlike the primitive
     * fileSizeBytes and isFileUploaded.
     */
    public Date realmGet$createTimestamp();
    public void realmSet$createTimestamp(Date value);
    public Date realmGet$uploadedTimestamp();
    public void realmSet$uploadedTimestamp(Date value);
}
