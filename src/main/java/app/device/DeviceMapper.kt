/*
 * Converts between stored KeyInfoEntity records and DeviceModel objects. Signatures are kept in
 * the entity as a JSON string, so the single Moshi adapter built here parses them on the way in
 * and serializes them on the way out. toDto builds a fresh entity, while updateDto overwrites the
 * signatures and algorithms of an existing one.
 */
package app.device

import app.util.android.StringFormats
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import trust.DeviceTrust
import io.realm.RealmList
import domain.DeviceModel
import logging.Logger
import entity.KeyInfoEntity

class DeviceMapper(moshi: Moshi) {
    /**
     * Built once per mapper from the injected Moshi and shared by toDeviceModel and toJson.
     */
    val mapAdapter: JsonAdapter<Map<String, Map<String, String>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            )
        )

    fun toDeviceModel(deviceId: String, dto: KeyInfoEntity?): DeviceModel? {
        if (dto == null)
            return null
        // An entity without a public key maps to null, the same as a missing entity.
        val pubKey = dto.publicKey ?: return null
        val keyId = StringFormats.prefixed("ed25519:", pubKey)
        val keys = mapOf(keyId to pubKey)
        // Missing JSON gives null signatures, and malformed JSON is logged and also gives null, so
        // a bad blob never stops the mapping.
        var signatures = dto.signaturesJson?.let {
            try {
                mapAdapter.fromJson(it)
            } catch (t: Throwable) {
                Logger.e(t)
                null
            }
        }
        return DeviceModel(
            deviceId,
            dto.algorithms.toList(),
            keys,
            signatures,
            dto.trustLevel?.let {
                DeviceTrust(
                    it.wellaNorVerified ?: false,
                    it.locallyVerified ?: false
                )
            }
        )
    }

    fun toDto(model: DeviceModel): KeyInfoEntity = KeyInfoEntity().apply {
        this.deviceId = model.deviceId
        // A null algorithm list is stored as an empty RealmList.
        this.algorithms = model.algorithms?.let { RealmList(*it.toTypedArray()) } ?: RealmList()
        this.signaturesJson = toJson(model.signatures)
        this.extra = null
    }

    fun updateDto(dto: KeyInfoEntity, model: DeviceModel) {
        dto.signaturesJson = toJson(model.signatures)
        dto.algorithms = model.algorithms?.let { RealmList(*it.toTypedArray()) } ?: RealmList()
    }

    fun toJson(map: Map<String, Map<String, String>>?): String? = mapAdapter.toJson(map)
}
