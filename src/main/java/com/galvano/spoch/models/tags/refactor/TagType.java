package com.galvano.spoch.models.tags.refactor;

/**
 * Kinds of tags. A tag keeps its kind as the constant's name, so valueOf reads it back.
 */
public enum TagType {
    User,
    Group,
    Team,
    TeamUser,
    Unknown
}
