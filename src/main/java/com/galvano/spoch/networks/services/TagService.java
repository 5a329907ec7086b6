/*
 * Subclass of CommonNetworkService that adds no members.
 */
package com.galvano.spoch.networks.services;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;

public class TagService extends CommonNetworkService {
}
