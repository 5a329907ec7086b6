/*
 * Adds no members to CommonNetworkService; all its behaviour is inherited.
 */
package com.galvano.spoch.networks.services;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;

public class ThreadService extends CommonNetworkService {
}
