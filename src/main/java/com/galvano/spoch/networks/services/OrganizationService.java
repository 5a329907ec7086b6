/*
 * A lazily created singleton with no members of its own. getInstance builds the object on its
 * first call and returns that same object afterwards.
 */
package com.galvano.spoch.networks.services;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;

public class OrganizationService extends CommonNetworkService {
    public static OrganizationService instance;
    private OrganizationService() {}

    public static OrganizationService getInstance() {
        if (instance == null) {
            instance = new OrganizationService();
        }
        return instance;
    }
}
