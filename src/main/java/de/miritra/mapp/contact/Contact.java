/*
 * Immutable record of one contact: a UUID key, a required name and phone number, and an optional
 * email, department and profile file reference. ContactDaoImpl stores and reads it as a row of the
 * contact table, and ContactJsonAdapter turns it into JSON and back. getId exposes the key through
 * Identifiable. Equality, hashing and the text form all use every one of the six fields.
 */
package de.miritra.mapp.contact;

import app.ixrotor.TextBuilder;

import app.callbacks.StringAppender;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import java.util.UUID;

import app.model.store.Identifiable;

import sync.StringFinisher;

@JsonClass(generateAdapter = true)
public final class Contact implements Identifiable {
    public final UUID id;
    public final String name;
    public final String phoneNumber;
    public final String email;
    public final String department;
    public final String profileFile;

    public Contact(
        final UUID id,
        final String name,
        final String phoneNumber,
        final String email,
        final String department,
        final String profileFile
    ) {
        // Only id, name and phoneNumber are checked, so a null in any of them throws at once,
        // naming the parameter. Email, department and profileFile may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.department = department;
        this.profileFile = profileFile;
    }

    @Override
    public UUID getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof Contact)) {
                return false;
            } else {
                Contact other = (Contact)obj;
                // Fields are compared in declaration order with null-safe equality, so two null
                // emails count as equal. The first field that differs ends the check with false.
                if (!Intrinsics.areEqual(this.id, other.id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.email, other.email)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.department, other.department)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.profileFile, other.profileFile);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // The id can be dereferenced directly because the constructor rejects a null id. Call the
        // value after the phoneNumber step r. The email step gives (r + 0) * 31 when email is
        // null, and each null optional field adds 0. So with email, department and profileFile all
        // null the result is r * 961.
        int result = this.id.hashCode() * 31;
        result = HashCombiner.combine(this.name, result, 31);
        result = HashCombiner.combine(this.phoneNumber, result, 31);
        result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
        result = (result + (this.department == null ? 0 : this.department.hashCode())) * 31;
        return result + (this.profileFile != null ? this.profileFile.hashCode() : 0);
    }

    @Override
    public String toString() {
        UUID id = this.id;
        String name = this.name;
        String phoneNumber = this.phoneNumber;
        String email = this.email;
        String department = this.department;
        String profileFile = this.profileFile;
        // The literal pieces carry each label and separator in field order, giving text of the
        // form Contact(id=..., name=..., phoneNumber=..., email=..., department=...,
        // profileFile=...).
        StringBuilder builder = TextBuilder.joinParts("Contact(id=", id, ", name=", name, ", phoneNumber=");
        StringAppender.append(builder, phoneNumber, ", email=", email, ", department=");
        return StringFinisher.finish(builder, department, ", profileFile=", profileFile, ")");
    }
}
