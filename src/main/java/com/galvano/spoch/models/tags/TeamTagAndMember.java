package com.galvano.spoch.models.tags;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.members.Members;
import com.galvano.spoch.models.response.TeamTagResponse;

/*
 *  Model class to hold data
 *  of TeamTags and Members
 */

public class TeamTagAndMember extends BaseModel{

    /**
     * Both fields start null until the caller assigns them.
     */
    public TeamTagResponse tags;

    public Members members;
}
