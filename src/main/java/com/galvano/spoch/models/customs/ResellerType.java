package com.galvano.spoch.models.customs;

/**
 * Resellers an invitation can come from; Unknown when the invitation names none.
 */
public enum ResellerType {
    Unknown
}
